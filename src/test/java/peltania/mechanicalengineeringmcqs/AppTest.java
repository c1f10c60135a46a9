/*
 * Drives the app's real activities under Robolectric: splash, then topic list, then quiz, then
 * result screen, checking each hand-off by the Intent the previous activity started. The helpers
 * open a topic by clicking its row on a fresh topic list and build the Quiz from the Intent that
 * click produced, so each quiz test follows the path a user takes. A topic's question bank travels
 * to Quiz as six string-array extras, s1 to s6, which are read back here to pick right and wrong
 * options by text. Each test builds its own activities and shares only the two constant arrays.
 */
package peltania.mechanicalengineeringmcqs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's jobs, through the real activities as they hand on to each other. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Option buttons in screen order; button k shows the entry from array op(k+1), which the
     * Intent carries as extra s(k+2).
     */
    private static final int[] OPTIONS = {R.id.t_op1, R.id.t_op2, R.id.t_op3, R.id.t_op4};
    /**
     * Suffixes of each topic's arrays, named q<row+1>_<suffix>; position k goes to Quiz as extra
     * s(k+1), so s1 holds the questions and s6 the answers.
     */
    private static final String[] BANK = {"questions", "op1", "op2", "op3", "op4", "correct_op"};

    @Test
    public void splashOpensTopicListAfterItsWaitAndFinishesOnPause() throws Exception {
        long start = System.currentTimeMillis();
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // A second splash, paused straight after setup, lets one test cover both the timed
        // hand-off and the abandoned one.
        ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup().pause();
        long leftAt = System.currentTimeMillis();
        Intent next;
        // Polls in real time, 20 ms per round; the 10 s bound fails the test instead of hanging
        // when no activity is ever started.
        while ((next = shadowOf(splash.get()).getNextStartedActivity()) == null) {
            assertTrue(System.currentTimeMillis() - start < 10000);
            Thread.sleep(20);
        }
        // The hand-off must come no sooner than 2900 ms after start.
        assertTrue(System.currentTimeMillis() - start >= 2900);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Once it has handed on, pausing must finish the splash.
        splash.pause();
        assertTrue(splash.get().isFinishing());
        // A splash left during its wait opens nothing.
        Thread.sleep(Math.max(0, leftAt + 3500 - System.currentTimeMillis()));
        // By now it is at least 3500 ms past the pause, because Math.max turns an already-passed
        // moment into a zero sleep, so null means the left splash opened nothing.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void topicListShowsThirteenTopicRows() {
        // The row texts are read from the adapter's own row views through customise_tv.
        ListView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.main_lv);
        assertEquals(13, list.getCount());
        assertEquals("Compressors", rowText(list, 0));
        assertEquals("Thermodynamics", rowText(list, 12));
    }

    @Test
    public void eachTopicOpensQuizOnItsOwnFirstQuestion() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Resources res = main.getResources();
        // Rows 0 to 12 map to arrays q1 to q13.
        for (int row = 0; row < 13; row++) {
            Intent intent = open(main, row);
            assertEquals(Quiz.class.getName(), intent.getComponent().getClassName());
            String[][] bank = new String[6][];
            for (int k = 0; k < 6; k++) {
                // For example, row 0 with k 5 looks up q1_correct_op, which must arrive as extra
                // s6.
                bank[k] = res.getStringArray(res.getIdentifier("q" + (row + 1) + "_" + BANK[k], "array", main.getPackageName()));
                assertArrayEquals(bank[k], intent.getStringArrayExtra("s" + (k + 1)));
            }
            // Quiz is built from the very Intent the click produced, so it sees the same extras.
            Quiz quiz = Robolectric.buildActivity(Quiz.class, intent).setup().get();
            assertEquals(bank[0][0], text(quiz, R.id.t_ques_statment_id));
            for (int k = 0; k < 4; k++) {
                assertEquals(bank[k + 1][0], text(quiz, OPTIONS[k]));
            }
            // Quiz scores by text, so each answer must be exactly one of its question's options.
            for (int q = 0; q < bank[0].length; q++) {
                // For example, an answer whose text equals both op2 and op4 gives 2 and fails,
                // with the question text as the message.
                int matches = 0;
                for (int k = 1; k <= 4; k++) {
                    matches += bank[k][q].equals(bank[5][q]) ? 1 : 0;
                }
                assertEquals(bank[0][q], 1, matches);
            }
        }
    }

    @Test
    public void aTapTurnsTheRightOptionGreenAndTheOthersDarkRed() {
        Quiz quiz = quiz(0);
        RadioButton right = option(quiz, 0, true);
        // Taps a wrong option: the right one must still turn green, and every other one, the
        // tapped one included, dark red (128, 0, 0).
        option(quiz, 0, false).performClick();
        for (int id : OPTIONS) {
            RadioButton option = quiz.findViewById(id);
            assertEquals(option == right ? Color.GREEN : Color.rgb(128, 0, 0), background(option));
        }
    }

    @Test
    public void nextShowsTheNextQuestionClearedWithBothCounters() {
        Quiz quiz = quiz(1);
        String[] questions = quiz.getIntent().getStringArrayExtra("s1");
        // The remaining counter starts at 5, one per question.
        assertEquals("5", text(quiz, R.id.t_decrease_questions));
        option(quiz, 0, false).performClick();
        quiz.findViewById(R.id.t_next_btn).performClick();
        assertEquals(questions[1], text(quiz, R.id.t_ques_statment_id));
        // -1 is RadioGroup's value for nothing checked.
        assertEquals(-1, ((RadioGroup) quiz.findViewById(R.id.t_r_group)).getCheckedRadioButtonId());
        for (int id : OPTIONS) {
            RadioButton option = quiz.findViewById(id);
            assertEquals(Color.TRANSPARENT, background(option));
            assertEquals(Color.BLACK, option.getCurrentTextColor());
        }
        // After one Next the shown-question counter reads 2 and the remaining counter 4; they move
        // in step.
        assertEquals("2", text(quiz, R.id.t_increase_questions));
        assertEquals("4", text(quiz, R.id.t_decrease_questions));
        // This Next follows no tap, so Next advances without an answer.
        quiz.findViewById(R.id.t_next_btn).performClick();
        assertEquals(questions[2], text(quiz, R.id.t_ques_statment_id));
        assertEquals("3", text(quiz, R.id.t_increase_questions));
        assertEquals("3", text(quiz, R.id.t_decrease_questions));
    }

    @Test
    public void nextOnTheLastQuestionOpensFinishWithTheCountedResult() {
        Quiz quiz = quiz(2);
        // Right, wrong, right, right, wrong gives 3 correct and 2 wrong over 5 questions; the
        // fifth Next opens Finish_quiz instead of another question.
        boolean[] taps = {true, false, true, true, false};
        for (int q = 0; q < taps.length; q++) {
            option(quiz, q, taps[q]).performClick();
            quiz.findViewById(R.id.t_next_btn).performClick();
        }
        Intent finish = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Finish_quiz.class.getName(), finish.getComponent().getClassName());
        assertEquals(3, finish.getIntExtra("correct", -1));
        assertEquals(2, finish.getIntExtra("wrong", -1));
        assertEquals(5, finish.getIntExtra("total", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void finishScreenShowsTheResultHandedToIt() {
        // Carries the same extras Quiz sends, so the receiving side is checked alone.
        Intent intent = new Intent().putExtra("correct", 3).putExtra("wrong", 2).putExtra("total", 5);
        Finish_quiz finish = Robolectric.buildActivity(Finish_quiz.class, intent).setup().get();
        assertEquals("Correct: 3", text(finish, R.id.f_correct));
        assertEquals("Wrong: 2", text(finish, R.id.f_wrong));
        assertEquals("Total: 5", text(finish, R.id.f_total));
    }

    /**
     * Clicks the row as the list would, with a fresh row view and row as both position and id,
     * then returns the activity that click started, or null.
     */
    private static Intent open(MainActivity main, int row) {
        ListView list = main.findViewById(R.id.main_lv);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return shadowOf(main).getNextStartedActivity();
    }

    private static Quiz quiz(int row) {
        Intent intent = open(Robolectric.setupActivity(MainActivity.class), row);
        return Robolectric.buildActivity(Quiz.class, intent).setup().get();
    }

    /** The first option of question q whose text is (right) or is not (wrong) its answer. */
    private static RadioButton option(Quiz quiz, int q, boolean right) {
        // s6 holds answers in question order, so q must be the question now shown.
        String answer = quiz.getIntent().getStringArrayExtra("s6")[q];
        for (int id : OPTIONS) {
            RadioButton option = quiz.findViewById(id);
            // Compares the equality with the wanted flag, so one loop serves both cases; it throws
            // when no option fits.
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    private static String rowText(ListView list, int row) {
        return text(list.getAdapter().getView(row, null, list), R.id.customise_tv);
    }

    private static String text(Activity activity, int id) {
        // Searches the decor view, so any view in the window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int background(RadioButton option) {
        // The cast fails for any drawable other than a plain colour.
        return ((ColorDrawable) option.getBackground()).getColor();
    }
}
