/*
 * Runs a macro, blank line included, through MacroFeedback with output captured, and checks the
 * printed text: no version or step echoes, the blank line skipped, both bad steps reported and the
 * later steps still run.
 */
package TalnoLix;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class MacroFeedbackTest {

	@Test
	public void RunsEachStepAndGoesOnAfterAFailure() throws Exception{
		Files.write(Paths.get("target/test.macro"),("SetOutputGPIORPi;21;1\n\nGetOutputGPIORPiStatus;21\n"
			+"SetOutputGPIORPi;21;maybe\nNoSuchStep;21\nGPIO.GetOutputGPIORPiStatus;21\n").getBytes());
		PrintStream Out=System.out;
		ByteArrayOutputStream Printed=new ByteArrayOutputStream();
		System.setOut(new PrintStream(Printed,true));
		try{
			MacroFeedback.main(new String[]{"target/test.macro","s"});
		}finally{
			System.setOut(Out);
		}
		// "maybe" fails inside the invoked method, NoSuchStep fails in the lookup, and the GPIO
		// field step prints only its result.
		assertEquals("Channel 21\nSet value 1\nChannel 21\n1\n"
			+"Step failed: java.lang.Exception: IO Error: maybe Cannot be interperated as either true or false\n"
			+"Step failed: java.lang.Exception: No step NoSuchStep with 1 arguments\n1\n",Printed.toString());
	}
}
