/*
 * Reads macro lines from a file, or from standard input when the file name is empty, and hands
 * each non-blank line, split at ';', to RunStep, which finds a matching public method by
 * reflection and invokes it. Results are printed, and a failing step is reported without stopping
 * the rest.
 */
package TalnoLix;

import TalnoLix.HardwareSpecific.RasperryIO;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Runs a macro: one step a line, the name of a public method of RasperryIO (or Field.Method of one of its
// public fields) followed by its arguments, all separated by ';'
public class Main {

	public void MainRoutine(String Loadfile, boolean Stealth, boolean exit){
		if(!Stealth){
			System.out.println(new VersionNum().Version);
		}
		RasperryIO IO=new RasperryIO();
		try{
			BufferedReader Macro=new BufferedReader(Loadfile.equals("") ? new InputStreamReader(System.in) : new FileReader(Loadfile));
			String Line;
			while((Line=Macro.readLine())!=null){
				if(Line.trim().isEmpty()){
					continue;
				}
				if(!Stealth){
					System.out.println("Step "+Line);
				}
				try{
					// The -1 limit keeps trailing empty fields, so "X;" passes one empty argument.
					Object Result=RunStep(IO,Line.split(";",-1));
					if(Result!=null){
						System.out.println(Result);
					}
				}catch(Exception e){
					// Unwraps the exception the invoked method threw, so that method's own message
					// is printed.
					Throwable Cause=e instanceof InvocationTargetException ? e.getCause() : e;
					System.out.println("Step failed: "+Cause);
				}
			}
		}catch(Exception e){
			System.out.println("Macro failed: "+e);
		}
		if(exit){
			System.exit(0);
		}
	}

	Object RunStep(RasperryIO IO,String[] Step) throws Exception{
		Object Target=IO;
		String Name=Step[0];
		if(Name.contains(".")){
			// For "GPIO.GetOutputGPIORPiStatus;21" the target becomes IO's public field GPIO and
			// the name GetOutputGPIORPiStatus.
			Target=IO.getClass().getField(Name.substring(0,Name.indexOf('.'))).get(IO);
			Name=Name.substring(Name.indexOf('.')+1);
		}
		for(Method M : Target.getClass().getMethods()){
			Class<?>[] Types=M.getParameterTypes();
			// Methods match by name and argument count only, and the first match found is invoked.
			if(M.getName().equals(Name) && Types.length==Step.length-1){
				Object[] Args=new Object[Types.length];
				for(int i=0;i<Types.length;i++){
					// A boolean parameter is true only for "true" in any case; other parameters
					// get the raw string.
					Args[i]=Types[i]==boolean.class ? (Object)Boolean.parseBoolean(Step[i+1]) : Step[i+1];
				}
				return(M.invoke(Target,Args));
			}
		}
		throw new Exception("No step "+Step[0]+" with "+(Step.length-1)+" arguments");
	}
}
