// Stand-in for the Pi camera's raspistill (the camera is a device, not rebuilt), run by the java launcher
// from stubs/raspistill: writes a blank JPEG of the -w by -h it is given (640 by 480 when none) to -o.
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class Raspistill {
	public static void main(String[] args) throws Exception{
		int Width=640, Height=480;
		String Path=null;
		for(int i=0;i+1<args.length;i++){
			if(args[i].equals("-w")) Width=Integer.parseInt(args[i+1]);
			if(args[i].equals("-h")) Height=Integer.parseInt(args[i+1]);
			if(args[i].equals("-o")) Path=args[i+1];
		}
		ImageIO.write(new BufferedImage(Width,Height,BufferedImage.TYPE_INT_RGB),"jpg",new File(Path));
	}
}
