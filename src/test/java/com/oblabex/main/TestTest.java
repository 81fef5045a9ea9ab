/*
 * Runs the program's main with standard output captured and checks that it prints page 2 of the
 * news, one id and title per line.
 */
package com.oblabex.main;

import com.oblabex.impl.DbTest;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.time.LocalDateTime;

import static org.junit.Assert.assertEquals;

public class TestTest extends DbTest {
    @Test
    public void mainPrintsTheNewsOfPage2() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Twelve rows made one day apart in id order, so page 2 holds only the two oldest,
            // with n2 before n1.
            execute("INSERT INTO news (id, title, createAt) VALUES (?, ?, ?)", i, "n" + i, Timestamp.valueOf(LocalDateTime.of(2026, 1, i, 0, 0)));
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            com.oblabex.main.Test.main(new String[0]);
        } finally {
            // Restored in finally, so a main that throws can't leave later tests writing into the
            // buffer.
            System.setOut(out);
        }
        assertEquals("2 n2" + System.lineSeparator() + "1 n1" + System.lineSeparator(), printed.toString());
    }
}
