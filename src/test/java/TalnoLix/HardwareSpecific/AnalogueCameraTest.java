/*
 * Checks analogue input and output against IIO files in a directory under target, then checks that
 * a still has the configured size and that recording writes a video file.
 */
package TalnoLix.HardwareSpecific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;

public class AnalogueCameraTest {
	RasperryIO IO=new RasperryIO();

	@Test
	public void ReadsAndWritesIIOFiles() throws Exception{
		Path Dir=Files.createDirectories(Paths.get("target/iio"));
		// Points Analogue's IIO path at the test directory before any read or write.
		System.setProperty("talnolix.iio",Dir.toString());
		Files.write(Dir.resolve("in_voltage0_raw"),"512\n".getBytes());
		Files.write(Dir.resolve("in_voltage1_raw"),"7\n".getBytes());
		// Reading trims the trailing newline, so "512\n" reads as "512".
		assertEquals("512",IO.ReadAnalogueInput("0"));
		assertEquals("7",IO.ReadAnalogueInput("1"));
		IO.WriteAnalogueOutput("0","300");
		assertEquals("300",new String(Files.readAllBytes(Dir.resolve("out_voltage0_raw"))));
		try{
			// No file exists for channel 9, so reading it throws NoSuchFileException.
			IO.ReadAnalogueInput("9");
			throw new AssertionError("no exception for a channel with no file");
		}catch(NoSuchFileException e){
		}
	}

	@Test
	public void TakesStillAndVideo() throws Exception{
		IO.SetCameraConfig("640","480","1000","0","100",false);
		BufferedImage Image=IO.TriggerCamRPi2("auto","target/still.jpg",false,true);
		assertEquals(640,Image.getWidth());
		assertEquals(480,Image.getHeight());
		// Deleting first makes the size check prove this run wrote the file.
		Files.deleteIfExists(Paths.get("target/video.h264"));
		IO.RecordVideoRPi("auto","target/video.h264",false,false);
		assertTrue(Files.size(Paths.get("target/video.h264"))>0);
	}
}
