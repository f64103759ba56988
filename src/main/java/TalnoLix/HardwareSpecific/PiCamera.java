/*
 * Builds raspistill and raspivid command lines, appends the options stored by SetCameraConfig,
 * runs each as a child process and echoes its standard output.
 */
package TalnoLix.HardwareSpecific;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import javax.imageio.ImageIO;

// The Pi camera, through its command-line tools raspistill and raspivid
public class PiCamera {

	/**
	 * Empty until SetCameraConfig runs, so commands then carry only their own options.
	 */
	String Settings="";
	boolean ConfigFlip=false;

	public void SetCameraConfig(String Width,String Height, String Shutterspeed, String Rotation, String ISO,boolean flip) throws Exception{
		// For example ("640","480","1000","0","100") gives " -w 640 -h 480 -ss 1000 -rot 0 -ISO
		// 100", with the leading space Run relies on.
		Settings=" -w "+Width+" -h "+Height+" -ss "+Shutterspeed+" -rot "+Rotation+" -ISO "+ISO;
		ConfigFlip=flip;
	}
	public void TriggerCamera(String Path,boolean flip) throws Exception{
		Run("raspistill -o "+Path,flip);
	}
	public BufferedImage TriggerCameraBufferedImage(String Path,boolean flip) throws Exception{
		TriggerCamera(Path,flip);
		return(ImageIO.read(new File(Path)));
	}
	public void RecordVideo(String Path,boolean flip,String Exposure) throws Exception{
		Run("raspivid -o "+Path+" -ex "+Exposure,flip);
	}

	void Run(String command,boolean flip) throws Exception{
		command=command+Settings;
		// Either the call's flag or the configured one adds both flips.
		if(flip || ConfigFlip){
			command=command+" -vf -hf";
		}
		// exec splits the string at whitespace, so each path must be a single word.
		Process proc = Runtime.getRuntime().exec(command);
		BufferedReader stdInput = new BufferedReader(new
				InputStreamReader(proc.getInputStream()));

		BufferedReader stdError = new BufferedReader(new
				InputStreamReader(proc.getErrorStream()));

		String s = null;
		while ((s = stdInput.readLine()) != null) {
			System.out.println(s);
		}
		// Only the first error line is read, after standard output ends, so any text on standard
		// error fails the call before waitFor.
		if ((s = stdError.readLine()) != null) {
			throw new Exception("IO Error: " + s);
		}
		proc.waitFor();
	}
}
