/*
 * Robolectric test that reaches Main4Activity through the menu's entry 3, answers all nine bank
 * questions in a fixed pattern, and checks both the extras handed to Main5Activity and how
 * Main5Activity shows them: tile colours, pie slices and the per-question dialog.
 */
package com.j.ugcnetpoliticalscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Taking the test and reading its result.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {

    static int colour(View button) {
        // Works only where the background is a plain ColorDrawable; any other drawable fails the
        // cast.
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void testAndResults() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class,
                StartTest.click(StartTest.menu(RuntimeEnvironment.getApplication()), 3)).setup().get();
        // MainActivity opened from entry 3 starts the test at once, passing the key as qs.
        Intent test = shadowOf(start).getNextStartedActivity();
        assertEquals("k7", test.getStringExtra("qs"));
        Main4Activity taking = Robolectric.buildActivity(Main4Activity.class, test).setup().get();
        RadioGroup options = taking.findViewById(R.id.options);
        // The first question answered wrong, the second skipped, the rest right.
        String[] right = new String[9];
        for (int i = 0; i < 9; i++) {
            // The activity's cursor sits on the shown question, so column 6 gives its right
            // letter.
            right[i] = taking.res.getString(6);
            // For question 0 one is added and wrapped by % 4 to pick a wrong option, e.g. right d:
            // 3 + 1 = 4, 4 % 4 = 0, option a.
            int pick = "abcd".indexOf(right[i]) + (i == 0 ? 1 : 0);
            if (i != 1) {
                options.getChildAt(pick % 4).performClick();
            }
            taking.findViewById(R.id.next).performClick();
        }
        assertTrue(taking.isFinishing());
        Intent result = shadowOf(taking).getNextStartedActivity();
        // The bank holds 9 questions, under the 100 cap, so tq is 9.
        assertEquals("9", result.getStringExtra("tq"));
        assertEquals("k7", result.getStringExtra("qt"));
        // The answer arrays keep all 100 slots whatever tq is; the skipped slot stays null.
        assertEquals(100, result.getStringArrayExtra("uo").length);
        assertNull(result.getStringArrayExtra("uo")[1]);
        assertEquals(right[2], result.getStringArrayExtra("uo")[2]);

        Main5Activity shown = Robolectric.buildActivity(Main5Activity.class, result).setup().get();
        GridLayout numbers = shown.findViewById(R.id.totqst);
        assertEquals(9, numbers.getChildCount());
        // Tile 0 takes the wrong-answer colour, tile 1 the skipped grey, tile 2 the right-answer
        // colour.
        assertEquals(Color.parseColor("#F0A1A1"), colour(numbers.getChildAt(0)));
        assertEquals(Color.LTGRAY, colour(numbers.getChildAt(1)));
        assertEquals(Color.parseColor("#BFF3C9"), colour(numbers.getChildAt(2)));
        List<SliceValue> slices = ((PieChartView) shown.findViewById(R.id.chart)).getPieChartData().getValues();
        // Slice 0 counts right answers (7 of 9), slice 1 wrong ones (1); the skipped question is
        // in neither.
        assertEquals(7, slices.get(0).getValue(), 0);
        assertEquals(1, slices.get(1).getValue(), 0);

        numbers.getChildAt(1).performClick();
        // A skipped question's tile opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        for (int i : new int[] {0, 2}) {
            numbers.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
            String sno = result.getStringArrayExtra("sno")[i];
            // The dialog starts with that sno's question text and carries the right answer before
            // the explanation.
            assertTrue(message.startsWith(questionOf(shown, sno)));
            assertTrue(message.contains("\nAnswer: " + right[i] + "\nExplanation: "));
        }
    }

    static String questionOf(Main5Activity shown, String sno) {
        // Looks the question up by sno through Main5Activity's own DatabaseHelper.
        android.database.Cursor row = shown.myDb.getAllData("sno = ?", "qst", sno);
        row.moveToFirst();
        return row.getString(0);
    }
}
