/*
 * Reads a load-file name and up to two flags from the command line and passes them to
 * Main.MainRoutine.
 */
package TalnoLix;

public class MacroFeedback {

  public static void main(String [] args){
		String Loadfile="";
		String temp="";
		boolean Stealth=false;
		boolean exit=false;
		// A missing argument throws ArrayIndexOutOfBoundsException, which is caught, so the file
		// name defaults to empty.
		try{
			Loadfile=args[0];
		}catch(Exception e){
			Loadfile="";
		}
		// Optional flags: "e" exits after the run, "s" runs in stealth mode
		try{
			temp=args[1];
			if(temp.equals("e")){
				exit=true;
			}
			else if(temp.equals("s")){
				Stealth=true;
			}
		}catch(Exception e){
		}
		try{
			temp=args[2];
			if(temp.equals("e")){
				exit=true;
			}
			else if(temp.equals("s")){
				Stealth=true;
			}
		}catch(Exception e){
		}
		Main Start=new Main();
		Start.MainRoutine(Loadfile, Stealth, exit);
  }
}
