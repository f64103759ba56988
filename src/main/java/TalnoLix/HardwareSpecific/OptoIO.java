package TalnoLix.HardwareSpecific;

// An opto-isolated input is wired to a GPIO: Channel is that GPIO
public class OptoIO extends RpiGpio {

	public String ReadOptoInput(String Channel) throws Exception{
		return(GetOutputGPIORPiStatus(Channel));
	}
}
