package TalnoLix.HardwareSpecific;

// A relay is driven by a GPIO output: Channel is that GPIO
public class Output extends RpiGpio {

	public void SetStatusRelay(String Channel, boolean Set) throws Exception{
		SetStatusGPIO(Channel,Set);
	}
	public void SetInvertRelay(String Channel) throws Exception{
		SetInvertGPIO(Channel);
	}
	public String GetOutputRelayRPiStatus(String Channel) throws Exception{
		return(GetOutputGPIORPiStatus(Channel));
	}
}
