/*
 * Checks that each list DAO pages its table ten rows at a time, newest first, and copies the right
 * columns, including the joined user or company name and the row count. Each test inserts eleven
 * rows, then assertPages compares the first row of page 1 and the only row of page 2 against
 * expected column lists.
 */
package com.oblabex.impl;

import com.oblabex.factory.DaoFactory;
import org.junit.Test;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;

import static org.junit.Assert.*;

/**
 * Eleven rows a table, row i made at hour i: page 1 holds rows 10 down to 1, page 2 row 0, whose
 * images are empty and so stay null, and page 3 nothing.
 */
public class ListDaoTest extends DbTest {
    private static final List<String> IMAGES = Arrays.asList("a.jpg", "b.jpg");

    /**
     * Row i gets hour i of one fixed day, so creation order matches i and row 10 is the newest.
     */
    static Timestamp hour(int i) {
        return Timestamp.valueOf(LocalDateTime.of(2026, 1, 1, i, 0));
    }

    /**
     * fields turns an entity into a list of its columns, so one assertEquals compares them all and
     * a failure shows every value. dao is called once for each of three pages.
     */
    static <T> void assertPages(IntFunction<ArrayList<T>> dao, Function<T, List<Object>> fields,
                                List<Object> newest, List<Object> oldest) {
        ArrayList<T> page1 = dao.apply(1);
        ArrayList<T> page2 = dao.apply(2);
        assertEquals(10, page1.size());
        assertEquals(newest, fields.apply(page1.get(0)));
        assertEquals(1, page2.size());
        assertEquals(oldest, fields.apply(page2.get(0)));
        // Page 3 is past the eleven rows, so it must come back as an empty list, not null and not
        // a repeat of page 2.
        assertTrue(dao.apply(3).isEmpty());
    }

    @Test
    public void demandsPageNewestFirst() throws Exception {
        // The user row is inserted first so the listed demands can report its name and the id 7.
        execute("INSERT INTO person_user (id, name, password) VALUES (?, ?, ?)", 7, "ann", "pw");
        for (int i = 0; i <= 10; i++) {
            // Row 0 gets an empty images string, which must come back as null; the other rows give
            // the two-entry list IMAGES.
            execute("INSERT INTO demand (user_id, name, images, createAt) VALUES (?, ?, ?, ?)", 7, "d" + i, i == 0 ? "" : "a.jpg,b.jpg", hour(i));
        }
        assertPages(DaoFactory.getDemandDao()::getAllDemands,
                d -> Arrays.asList(d.getName(), d.getCreatAt(), d.getImages(), d.getUserName(), d.getUserId(), d.getTotal()),
                Arrays.asList("d10", hour(10), IMAGES, "ann", 7, 11), Arrays.asList("d0", hour(0), null, "ann", 7, 11));
    }

    @Test
    public void supplysPageNewestFirst() throws Exception {
        execute("INSERT INTO person_user (id, name, password) VALUES (?, ?, ?)", 7, "ann", "pw");
        for (int i = 0; i <= 10; i++) {
            execute("INSERT INTO supply (user_id, name, images, createAt) VALUES (?, ?, ?, ?)", 7, "s" + i, i == 0 ? "" : "a.jpg,b.jpg", hour(i));
        }
        assertPages(DaoFactory.getSupplyDao()::getAllSupplys,
                s -> Arrays.asList(s.getName(), s.getCreatAt(), s.getImages(), s.getUserName(), s.getUserId(), s.getTotal()),
                Arrays.asList("s10", hour(10), IMAGES, "ann", 7, 11), Arrays.asList("s0", hour(0), null, "ann", 7, 11));
    }

    @Test
    public void exhibitionsPageNewestFirst() throws Exception {
        // Here the name the exhibitions report is company_name, not the login name.
        execute("INSERT INTO company_user (id, name, password, company_name) VALUES (?, ?, ?, ?)", 9, "acme", "pw", "Acme Ltd");
        for (int i = 0; i <= 10; i++) {
            execute("INSERT INTO exhibition (company_id, theme, images, createAt) VALUES (?, ?, ?, ?)", 9, "e" + i, i == 0 ? "" : "a.jpg,b.jpg", hour(i));
        }
        assertPages(DaoFactory.getExhibitonDao()::getAllExhibitions,
                e -> Arrays.asList(e.getTheme(), e.getCreatAt(), e.getImages(), e.getCompanyName(), e.getCompanyId(), e.getTotal()),
                Arrays.asList("e10", hour(10), IMAGES, "Acme Ltd", 9, 11), Arrays.asList("e0", hour(0), null, "Acme Ltd", 9, 11));
    }

    @Test
    public void newsPageNewestFirst() throws Exception {
        for (int i = 0; i <= 10; i++) {
            // News rows have no owner and no images, so only the title, the time and the count are
            // checked.
            execute("INSERT INTO news (title, createAt) VALUES (?, ?)", "n" + i, hour(i));
        }
        assertPages(DaoFactory.getNewsDao()::getAllNews, n -> Arrays.asList(n.getTitle(), n.getCreatAt(), n.getTotal()),
                Arrays.asList("n10", hour(10), 11), Arrays.asList("n0", hour(0), 11));
    }
}
