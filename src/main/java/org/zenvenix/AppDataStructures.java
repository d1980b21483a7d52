/*
 * Prints two fixed messages to standard output when run, and uses no other code here.
 */
package org.zenvenix;

public class AppDataStructures {

    public static void main(String[] args) {
        System.out.println("Java data type structures library created by \"sampleAuthor\".");
        System.out.println("Add this file to you're project and enjoy ^_*");
    }

}
