/*
 * Robolectric tests that reach MainActivity through the home menu's entries 1 and 2, count the
 * papers each lists, check that a tap opens Main2Activity only while a network is connected, and
 * read the solved paper it then shows.
 */
package com.j.ugcnetpoliticalscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The Paper II and III lists and the solved paper.
 */
@RunWith(RobolectricTestRunner.class)
public class PapersTest {
    Application app = RuntimeEnvironment.getApplication();

    static ListView papers(MainActivity list) {
        return list.findViewById(R.id.lvAlbum);
    }

    @Test
    public void listsHoldEveryPaper() {
        selpap home = StartTest.menu(app);
        assertEquals(33, papers(Robolectric.buildActivity(MainActivity.class, StartTest.click(home, 1)).setup().get()).getCount());
        assertEquals(13, papers(Robolectric.buildActivity(MainActivity.class, StartTest.click(home, 2)).setup().get()).getCount());
    }

    @Test
    public void tapOpensThePaperOnlyOnline() {
        MainActivity list = Robolectric.buildActivity(MainActivity.class, StartTest.click(StartTest.menu(app), 1)).setup().get();
        shadowOf(papers(list)).performItemClick(0);
        // The toast echoes the tapped row's text, trailing space included.
        assertEquals("December 2004 ", ShadowToast.getTextOfLatestToast());
        Intent paper = shadowOf(list).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), paper.getComponent().getClassName());
        // Paper code and key handed to Main2Activity as its ans and qs extras.
        assertEquals("D20042", paper.getStringExtra("ans"));
        assertEquals("k7", paper.getStringExtra("qs"));

        // Position 32 is the last of the 33 rows; it toasts "--" and opens nothing.
        shadowOf(papers(list)).performItemClick(32);
        assertEquals("--", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // With no active network getconn reports offline, so even a real paper opens nothing and
        // only the warning toast shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(papers(list)).performItemClick(0);
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void solvedPaperShowsEachQuestion() {
        MainActivity list = Robolectric.buildActivity(MainActivity.class, StartTest.click(StartTest.menu(app), 1)).setup().get();
        shadowOf(papers(list)).performItemClick(0);
        // The intent captured from the tap drives Main2Activity, so its ans extra selects this
        // paper's rows.
        Main2Activity paper = Robolectric.buildActivity(Main2Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView questions = paper.findViewById(R.id.qlist);
        // The bundled bank holds 3 questions for that paper.
        assertEquals(3, questions.getCount());
        // Expected layout: the question, four options each on its own line, then the answer letter
        // and the explanation.
        assertEquals("Who wrote 'The Republic'?\n(a) Aristotle\n(b) Plato\n(c) Cicero\n(d) Machiavelli\nAnswer: b\n"
                + "Explanation: The Republic is Plato's dialogue on justice and the ideal state.", questions.getItemAtPosition(0));
        assertTrue(((String) questions.getItemAtPosition(2)).startsWith("Separation of powers"));
    }
}
