/*
 * Opens the port named in the shared SerialData with its baud, data bits, stop bits, parity and
 * flow control, then polls every 10 ms until ActiveSerial clears, writing OutData when newOutData
 * is set and moving received bytes into InData.
 */
package TalnoLix.HardwareSpecific;

import com.fazecast.jSerialComm.SerialPort;

// Serial port thread: while SerData.ActiveSerial is set, writes OutData and collects what arrives in InData
public class Serialx implements Runnable {

	public void run(){
		SerialData SerData=RasperryIO.SerData;
		SerialPort Port;
		try{
			Port=SerialPort.getCommPort(SerData.ComPort);
			int StopBits=SerialPort.ONE_STOP_BIT;
			// Stop bits other than "1.5" or "2" fall back to one.
			if(SerData.StopBitsS.equals("1.5")){
				StopBits=SerialPort.ONE_POINT_FIVE_STOP_BITS;
			}else if(SerData.StopBitsS.equals("2")){
				StopBits=SerialPort.TWO_STOP_BITS;
			}
			// Parity N, O, E, M, S are jSerialComm's parity numbers 0 to 4
			Port.setComPortParameters(Integer.parseInt(SerData.BaudS),Integer.parseInt(SerData.DataBitsS),StopBits,"NOEMS".indexOf(SerData.ParityS.charAt(0)));
			int Flow=SerialPort.FLOW_CONTROL_DISABLED;
			// "R" selects RTS/CTS, "X" XON/XOFF both ways, and anything else disables flow
			// control.
			if(SerData.FlowControlS.equals("R")){
				Flow=SerialPort.FLOW_CONTROL_RTS_ENABLED | SerialPort.FLOW_CONTROL_CTS_ENABLED;
			}else if(SerData.FlowControlS.equals("X")){
				Flow=SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED | SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED;
			}
			Port.setFlowControl(Flow);
			if(!Port.openPort()){
				throw new Exception("the port did not open");
			}
		}catch(Exception e){
			// A failed open ends the thread here, before the loop runs.
			System.out.println("Serial port "+SerData.ComPort+" could not be opened: "+e.getMessage());
			return;
		}
		try{
			while(SerData.ActiveSerial){
				if(SerData.newOutData){
					byte[] Out=SerData.OutData.getBytes();
					Port.writeBytes(Out,Out.length);
					SerData.newOutData=false;
				}
				int Available=Port.bytesAvailable();
				// While newInData is set, bytes wait in the port's buffer.
				if(Available>0 && !SerData.newInData){
					byte[] In=new byte[Available];
					String Data=new String(In,0,Port.readBytes(In,Available));
					// While DataAvailable is still set, new bytes are appended, so "ab" then "cd"
					// give "abcd"; otherwise they replace the old text.
					SerData.InData=SerData.DataAvailable ? SerData.InData+Data : Data;
					SerData.DataAvailable=true;
				}
				Thread.sleep(10);
			}
		}catch(InterruptedException e){
		}
		Port.closePort();
	}
}
