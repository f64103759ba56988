/*
 * Drives GPIO outputs and reads them back, then checks servo pulses through a state file and the
 * default Pi4J PWM provider.
 */
package TalnoLix.HardwareSpecific;

import static org.junit.Assert.assertEquals;

import com.pi4j.io.gpio.GpioFactory;
import com.pi4j.io.gpio.RaspiPin;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class GpioTest {
	RasperryIO IO=new RasperryIO();

	@Test
	public void SetsInvertsAndReadsGpioRelayAndOpto() throws Exception{
		IO.SetOutputGPIORPi("5","1");
		IO.SetOutputRelayRPi("6","false");
		IO.SetOutputGPIORPiInvert("5");
		IO.SetOutputRelayRPiInvert("6");
		// Pin 5 was set to "1" and pin 6 to "false", so one inversion each leaves "0" and "1".
		assertEquals("0",IO.GetOutputGPIORPiStatus("5"));
		assertEquals("1",IO.GetOutputRelayRPiStatus("6"));
		// The opto read on 6 follows that pin's level, so the second inversion turns it to "0".
		assertEquals("1",IO.ReadOptoInput("6"));
		IO.SetOutputRelayRPiInvert("6");
		assertEquals("0",IO.ReadOptoInput("6"));
	}

	@Test
	public void SetsServoPulse() throws Exception{
		IO.SetOutputPulseGPIORPi("18","1500");
		assertEquals("1500",new String(Files.readAllBytes(Paths.get(System.getenv("PIGS_STATE"),"servo18"))).trim());
		new RpiGpio().Servo();
		assertEquals(10,GpioFactory.getDefaultProvider().getPwm(RaspiPin.GPIO_01));
	}
}
