/*
 * Links two pseudo-terminals with socat and checks that text sent on one end arrives at the other
 * and that text written back is collected by a receive.
 */
package TalnoLix.HardwareSpecific;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.Test;

public class SerialTest {

	@Test(timeout=30000)
	public void SendsAndReceivesThroughSocatPair() throws Exception{
		File A=new File("target/ttyA").getAbsoluteFile(), B=new File("target/ttyB").getAbsoluteFile();
		Process Socat=new ProcessBuilder("socat","pty,raw,echo=0,link="+A,"pty,raw,echo=0,link="+B).start();
		try{
			// socat creates the links asynchronously, and the timeout bounds this wait.
			while(!A.exists() || !B.exists()){
				Thread.sleep(50);
			}
			RasperryIO IO=new RasperryIO();
			IO.OpenSerial("1","9600:8:N:1:N",A.getPath());
			IO.SendSerial("1","hello",true);
			FileInputStream Other=new FileInputStream(B);
			byte[] Got=new byte[7];
			// A read may return fewer bytes, so it loops until all seven bytes of "hello\r\n"
			// arrive.
			for(int n=0;n<7;n+=Other.read(Got,n,7-n)){
			}
			assertEquals("hello\r\n",new String(Got));
			FileOutputStream OtherOut=new FileOutputStream(B);
			OtherOut.write("ab".getBytes());
			// The pauses deliver "ab" and "cd" separately, so "abcd" shows both parts are joined
			// before the receive.
			Thread.sleep(300);
			OtherOut.write("cd".getBytes());
			Thread.sleep(300);
			assertEquals("abcd",IO.RecieveSerial("1"));
			// A second receive with nothing new returns "NoData".
			assertEquals("NoData",IO.RecieveSerial("1"));
			IO.CloseSerial("1");
		}finally{
			Socat.destroy();
		}
	}
}
