package TalnoLix.HardwareSpecific;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// ADC inputs and DAC output of the converter, through its Linux IIO files
public class Analogue {

	Path IIOFile(String Name){
		return(Paths.get(System.getProperty("talnolix.iio","/sys/bus/iio/devices/iio:device0"),Name));
	}
	public String ReadAnalogueInput(String Channel) throws Exception{
		return(new String(Files.readAllBytes(IIOFile("in_voltage"+Channel+"_raw"))).trim());
	}
	public void WriteAnalogueOutput(String SetVal) throws Exception{
		Files.write(IIOFile("out_voltage0_raw"),SetVal.getBytes());
	}
}
