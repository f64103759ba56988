/*
 * Drives Raspberry Pi pins by running the pigpio "pigs" command-line client as a new process for
 * each operation: "w" writes a level, "s" sets a servo pulse width and "r" reads a level. Results
 * and errors come back only as the process's text output, which each method reads line by line.
 * Servo instead drives a PWM pin through the Pi4J library.
 */
package TalnoLix.HardwareSpecific;

import com.pi4j.io.gpio.GpioController;
import com.pi4j.io.gpio.GpioFactory;
import com.pi4j.io.gpio.GpioPinPwmOutput;
import com.pi4j.io.gpio.Pin;
import com.pi4j.io.gpio.RaspiPin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RpiGpio {

	 /**
	  * Any line on stdout or stderr is treated as failure, so a successful write must print
	  * nothing.
	  */
	 public void SetStatusGPIO(String Channel, boolean Setbool) throws Exception{
			String SetVal="";
			if(Setbool==true){
				SetVal="1";
			}
			else{
				SetVal="0";
			}
			 // Channel "17" with true runs "pigs w 17 1".
			 String command = "pigs w "+Channel+" "+SetVal;
			 Process proc = Runtime.getRuntime().exec(command);
			 BufferedReader stdInput = new BufferedReader(new
		             InputStreamReader(proc.getInputStream()));

		        BufferedReader stdError = new BufferedReader(new
		             InputStreamReader(proc.getErrorStream()));

		        String s = null;
		        if ((s = stdInput.readLine()) != null) {
		           throw new Exception("IOError: " + s);
		        }
		        if ((s = stdError.readLine()) != null) {
		          throw new Exception("IOError: " + s);
		        }
		 }

		 public void SetStatusPulseGPIO(String Channel, long puls) throws Exception{
				 // puls is inserted unchecked: channel 18 with 1500 gives "pigs s 18 1500".
				 String command = "pigs s "+Channel+" "+puls;
				 Process proc = Runtime.getRuntime().exec(command);
				 BufferedReader stdInput = new BufferedReader(new
											InputStreamReader(proc.getInputStream()));

					BufferedReader stdError = new BufferedReader(new
											InputStreamReader(proc.getErrorStream()));

					String s = null;
					if ((s = stdInput.readLine()) != null) {
						 throw new Exception("IOError: " + s);
					}
					if ((s = stdError.readLine()) != null) {
						throw new Exception("IOError: " + s);
					}
		 }

		 // Reads the current level of the pin and writes back the opposite level
		 public void SetInvertGPIO(String Channel) throws Exception{
			 String command = "pigs r "+Channel;
			 String SetVal="";
			 Process proc = Runtime.getRuntime().exec(command);
		 		BufferedReader stdInput = new BufferedReader(new
		        				 InputStreamReader(proc.getInputStream()));

		 		 BufferedReader stdError = new BufferedReader(new
		        				InputStreamReader(proc.getErrorStream()));

		 		 String s = null;
		 		 while ((s = stdInput.readLine()) != null) {
		 					 SetVal=s;
		 		 }
		 		if ((s = stdError.readLine()) != null) {
		 				  throw new Exception("IOError: " + s);
		 		 }
				 // Only an exact "0" or "1" can be inverted; any other reply, including no reply,
				 // throws without writing.
				 if(SetVal.equals("1")){
					 SetVal="0";
				 }
				else{
					if(SetVal.equals("0")){
						SetVal="1";
					}
					else{
						throw new Exception("IOError: " + SetVal);
					}
				}
				command ="pigs w "+Channel+" "+SetVal;
				proc = Runtime.getRuntime().exec(command);
				// For the write, only stderr is checked; stdout is not read.
				stdError = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
				if ((s = stdError.readLine()) != null) {
						throw new Exception("IOError: " + s);
				}
			}
			public String GetOutputGPIORPiStatus(String Channel) throws Exception{
				String command = "pigs r "+Channel;
				String SetVal="";
				Process proc = Runtime.getRuntime().exec(command);
				BufferedReader stdInput = new BufferedReader(new
									 InputStreamReader(proc.getInputStream()));
				String s = null;
				// Returns the last stdout line, or an empty string if pigs prints nothing. Stderr
				// is never read, so errors do not raise exceptions here.
				while ((s = stdInput.readLine()) != null) {
							SetVal=s;
				}
				return(SetVal);
			}

			public void Servo() throws Exception{


				  // RaspiPin constants follow Pi4J's own pin numbering.
				  final GpioController gpio = GpioFactory.getInstance();

				  Pin servoPin = RaspiPin.GPIO_01;

				  GpioPinPwmOutput pwmPin = gpio.provisionPwmOutputPin(servoPin);


				  System.out.println("Moving to 0 degrees...");
				  pwmPin.setPwm(5);
				  // The 2 s pause gives the first setting time to act; after setPwm(10) the pin is
				  // unprovisioned at once.
				  Thread.sleep(2000);

				  System.out.println("Moving to 90 degrees...");
				  pwmPin.setPwm(10);
				  gpio.unprovisionPin(pwmPin);



			}




}
