package TalnoLix.HardwareSpecific;

// Settings and data of the serial port, shared by the macro's steps and the Serialx thread
public class SerialData {
	public volatile String BaudS, DataBitsS, ParityS, StopBitsS, FlowControlS, ComPort;
	public volatile String OutData="", InData="";
	public volatile boolean ActiveSerial, newOutData, DataAvailable, newInData;
}
