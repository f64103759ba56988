/*
 * Turns string arguments into calls on relay, GPIO, opto-input, analogue, camera and serial helper
 * objects, one helper per field, created with each instance. Textual booleans are parsed here
 * before being handed on, and most methods print their arguments to standard output first. Serial
 * methods only fill in fields of the static SerData, and OpenSerial is the only method here that
 * starts a Serialx thread to work from those fields.
 */
package TalnoLix.HardwareSpecific;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RasperryIO {

	public Output Relay=new Output();
	public RpiGpio GPIO=new RpiGpio();
	/**
	 * Static, so every RasperryIO instance reads and writes the same serial settings, buffers and
	 * flags.
	 */
	public static SerialData SerData = new SerialData();
	public OptoIO Opto = new OptoIO();
	public Analogue Analog = new Analogue();
	public PiCamera Cam=new PiCamera();

	/**
	 * Accepts "true" or "false" in any letter case, or exactly "1" or "0". Anything else, such as
	 * "yes" or " 1", throws before the relay is touched. For example, "TRUE" gives true.
	 */
	public void SetOutputRelayRPi(String Channel, String SetVal) throws Exception{
		boolean Set=false;
		if(SetVal.equalsIgnoreCase("true") || SetVal.equals("1")){
			Set=true;
		}
		else{
			if(SetVal.equalsIgnoreCase("false") || SetVal.equals("0")){
				Set=false;
			}else{
				throw new Exception("IO Error: " + SetVal + " Cannot be interperated as either true or false");
			}
		}
		System.out.println("Channel "+Channel);
		System.out.println("Set value "+SetVal);
		Relay.SetStatusRelay(Channel,Set);
	}
	public void SetOutputRelayRPiInvert(String Channel) throws Exception{
		System.out.println("Channel "+Channel);
		Relay.SetInvertRelay(Channel);
	}
	public String GetOutputRelayRPiStatus(String Channel) throws Exception{
		System.out.println("Channel "+Channel);
		return(Relay.GetOutputRelayRPiStatus(Channel));
	}
	public void SetOutputGPIORPi(String Channel, String SetVal) throws Exception{
		boolean Set=false;
		if(SetVal.equalsIgnoreCase("true") || SetVal.equals("1")){
			Set=true;
		}
		else{
			if(SetVal.equalsIgnoreCase("false") || SetVal.equals("0")){
				Set=false;
			}else{
				throw new Exception("IO Error: " + SetVal + " Cannot be interperated as either true or false");
			}
		}
		System.out.println("Channel "+Channel);
		System.out.println("Set value "+SetVal);
		 GPIO.SetStatusGPIO(Channel,Set);
	}
	public void SetOutputPulseGPIORPi(String Channel, String SetVal) throws Exception{
		 // SetVal must be a decimal integer, otherwise Integer.parseInt throws
		 // NumberFormatException; the int is widened to the long pulse argument.
		 GPIO.SetStatusPulseGPIO(Channel, Integer.parseInt(SetVal));
	}
	public void SetOutputGPIORPiInvert(String Channel) throws Exception{
		System.out.println("Channel "+Channel);
		GPIO.SetInvertGPIO(Channel);
	}
	public String GetOutputGPIORPiStatus(String Channel) throws Exception{
		System.out.println("Channel "+Channel);
		return(GPIO.GetOutputGPIORPiStatus(Channel));
	}
	public String ReadOptoInput(String Channel) throws Exception{
		System.out.println("Channel "+Channel);
		return(Opto.ReadOptoInput(Channel));

	}
	public String ReadAnalogueInput(String Channel) throws Exception{
		System.out.println("Channel "+Channel);
		return(Analog.ReadAnalogueInput(Channel));
	}
	public void WriteAnalogueOutput(String Channel, String SetVal) throws Exception{
		System.out.println("Set value "+SetVal);
		// Only SetVal is passed on; Channel does not reach the analogue helper.
		Analog.WriteAnalogueOutput(SetVal);
	}

	public void TriggerCamRPi(String Exposure, String Path,boolean Load,boolean flip) throws Exception{
		Cam.TriggerCamera(Path,flip);
	}

	public BufferedImage TriggerCamRPi2(String Exposure, String Path,boolean Load,boolean flip) throws Exception{
		return(Cam.TriggerCameraBufferedImage(Path,flip));
	}

	public void RecordVideoRPi(String Exposure, String Path,boolean Load,boolean flip) throws Exception{
		System.out.println("Exposure "+Exposure);
		System.out.println("Path "+Path);
		System.out.println("Load "+Load);
		System.out.println("flip "+flip);
		Cam.RecordVideo(Path,flip,Exposure);
	}



	public void SetCameraConfig(String Width,String Height, String Shutterspeed, String Rotation, String ISO,boolean flip) throws Exception{
		Cam.SetCameraConfig(Width,Height,Shutterspeed,Rotation,ISO,flip);
	}


	// Runs the concatenated arguments as a command and returns the last line of its output
	public String RunBash(String Arg1,String Arg2,String Arg3,String Arg4) throws Exception{
		 System.out.println(Arg1+" "+Arg2+" "+Arg3+" "+Arg4);
	 String SetVal="";
	 // The arguments are joined with no separator, so callers supply any spaces themselves: "ls",
	 // " -l", "", "" gives "ls -l". Runtime.exec(String) then splits that string on whitespace.
	 String command = Arg1+Arg2+Arg3+Arg4;
	 Process proc = Runtime.getRuntime().exec(command);
	 BufferedReader stdInput = new BufferedReader(new
            InputStreamReader(proc.getInputStream()));

       BufferedReader stdError = new BufferedReader(new
            InputStreamReader(proc.getErrorStream()));

       String s = null;
       // Stdout is drained fully before stderr is checked. Each line overwrites SetVal, so only
       // the last line is returned, and an empty string is returned when there is no output.
       while ((s = stdInput.readLine()) != null) {
						System.out.println("w"+s);
						SetVal=s;
       }
			 // A single line on stderr counts as failure, even when stdout produced a result.
			 if ((s = stdError.readLine()) != null) {
							  throw new Exception("IO Error: " + s);
			 }
	return(SetVal);
	}




	// ComSet is expected as baud:databits:parity:stopbits:flowcontrol
	public void OpenSerial(String Channel,String ComSet,String ComPort){
		// Fewer than five colon-separated parts throws ArrayIndexOutOfBoundsException part-way:
		// "9600:8" sets baud and data bits, then fails on parity.
		String[] parts = ComSet.split(":");
		SerData.BaudS = parts[0];
		SerData.DataBitsS = parts[1];
		SerData.ParityS = parts[2];
		SerData.StopBitsS = parts[3];
		SerData.FlowControlS =  parts[4];
		SerData.ComPort = ComPort;
		Serialx Serialx1 = new Serialx();
		Thread SerialThread = new Thread(Serialx1);
		// The flag is set before start(), so it is already true when the new thread begins.
		SerData.ActiveSerial= true;
		SerialThread.start();
	}
	public void CloseSerial(String Channel){
		SerData.ActiveSerial= false;
	}
	public void SendSerial(String Channel,String Message,boolean CR){
		String Cr = "";
		if(CR){
			 Cr = "\r\n";
		}
		// OutData is written before newOutData is raised. A second call overwrites OutData whether
		// or not the first message went out.
		SerData.OutData = Message + Cr;
		SerData.newOutData = true;
	}
	public String RecieveSerial(String Channel){
		String Message = "";
		// Returns the string "NoData" when nothing is waiting. Otherwise it takes InData and
		// clears DataAvailable, so the same message is not returned twice.
		if(SerData.DataAvailable){
			try{
				SerData.newInData=true;
				Message= SerData.InData;
				SerData.DataAvailable= false;
				SerData.newInData = false;
			}catch(Exception e){
				System.out.println("Recieve failed");
			}
		}else{
			Message = "NoData";
		}
		return Message;
	}
}
