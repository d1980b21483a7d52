/*
 * Runs the program entry point with standard output redirected into a byte buffer and checks that
 * it prints exactly the two banner lines, restoring the console even if main throws.
 */
package org.zenvenix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AppDataStructuresTest {

    @Test
    void mainPrintsTheBanner() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            AppDataStructures.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Java data type structures library created by \"sampleAuthor\".\n"
                + "Add this file to you're project and enjoy ^_*\n", printed.toString().replace("\r", ""));
    }
}
