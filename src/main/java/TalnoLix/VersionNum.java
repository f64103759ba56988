/*
 * Holds the program's version label as an instance field.
 */
package TalnoLix;

public class VersionNum {
	public String Version="Version 1.0.844";
}
