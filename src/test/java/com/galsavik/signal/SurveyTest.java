/*
 * Robolectric tests of the survey: the prompt on the main screen, the survey screen it opens, and
 * the counts its answers add under encuesta/pregunta1 in the Firebase Realtime Database. Each test
 * reads the counters before acting and compares them afterwards, so results do not depend on what
 * earlier tests stored. Reads go through a single-value listener, with idle() called before the
 * value is returned so the callback can run. Saying No brings up a dialog: OK hides the prompt for
 * later starts as well, while Cancel hides it only on the current screen.
 */
package com.galsavik.signal;

import static com.galsavik.signal.App.click;
import static com.galsavik.signal.App.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galsavik.signal.ui.activities.MainActivity;
import com.galsavik.signal.ui.fragments.EncuestaFragment;
import com.galsavik.signal.ui.fragments.MainPagerFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /**
     * Walks from encuesta/pregunta1 down the given keys and returns the raw value there, or null
     * if the listener delivered nothing.
     */
    private static Object stored(String... path) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("encuesta").child("pregunta1");
        for (String key : path) ref = ref.child(key);
        // A one-slot array lets the anonymous listener hand the value back, since a local variable
        // could not be assigned from inside it.
        final Object[] value = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            // A cancelled read leaves the slot null.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return value[0];
    }

    private static int count(String... path) {
        // A null from stored() throws NullPointerException here, so a counter missing from the
        // database fails the test at once.
        return ((Number) stored(path)).intValue();
    }

    private static int prompt(MainActivity activity) {
        // Visibility of the answer prompt on the main screen, compared with View.VISIBLE or
        // View.GONE.
        return activity.findViewById(R.id.llEncuesta).getVisibility();
    }

    /** Starts the app and answers Yes to the prompt. */
    private static MainActivity openSurvey() {
        MainActivity activity = App.start();
        assertEquals(View.VISIBLE, prompt(activity));
        click(activity, R.id.btnYes);
        assertTrue(App.screen(activity) instanceof EncuestaFragment);
        return activity;
    }

    private static RadioButton option(MainActivity activity, int index) {
        // Option 1 is the answer counted as opcion_02, and option 4 is the free-text one stored
        // under opcion_otra.
        return (RadioButton) ((RadioGroup) activity.findViewById(R.id.rgOptions)).getChildAt(index);
    }

    @Test
    public void answerAddsOneToTheCountersAndGoesBack() {
        MainActivity activity = openSurvey();
        assertEquals("Where is your signal weakest?", App.text(activity, R.id.tvQuestion));
        assertEquals(5, ((RadioGroup) activity.findViewById(R.id.rgOptions)).getChildCount());
        assertEquals("At work", option(activity, 1).getText().toString());
        // Counters read before answering; each must rise by exactly one.
        int answered = count("cantidad_respondida");
        int chosen = count("respuestas", "opcion_02", "cantidad");

        option(activity, 1).performClick();
        // The chosen option turns white while the others keep the background colour.
        assertEquals(ContextCompat.getColor(activity, R.color.white), option(activity, 1).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.background_fragment), option(activity, 0).getCurrentTextColor());
        click(activity, R.id.btnSendAnswer);

        assertEquals(answered + 1, count("cantidad_respondida"));
        assertEquals(chosen + 1, count("respuestas", "opcion_02", "cantidad"));
        assertTrue(App.screen(activity) instanceof MainPagerFragment);
        // After answering, the prompt stays hidden on the main screen.
        assertEquals(View.GONE, prompt(activity));
    }

    @Test
    public void twoUsersAnsweringAtOnceAreBothCounted() {
        // Two activities, each with the survey open, act as two users.
        MainActivity first = openSurvey();
        MainActivity second = openSurvey();
        int answered = count("cantidad_respondida");
        int chosen = count("respuestas", "opcion_02", "cantidad");

        ((EncuestaFragment) App.screen(first)).sendToFirebase("opcion_02", null);
        ((EncuestaFragment) App.screen(second)).sendToFirebase("opcion_02", null);
        // Both sends are made before this idle(), so both updates are pending together. Neither
        // may overwrite the other's increment, hence + 2 on each counter.
        idle();

        assertEquals(answered + 2, count("cantidad_respondida"));
        assertEquals(chosen + 2, count("respuestas", "opcion_02", "cantidad"));
    }

    @Test
    public void leavingRightAfterSendingStillCountsTheAnswer() {
        MainActivity activity = openSurvey();
        int answered = count("cantidad_respondida");
        option(activity, 1).performClick();
        // Send and then leave with no idle() in between; the count must still rise once the queued
        // work runs.
        activity.findViewById(R.id.btnSendAnswer).performClick();

        activity.onBackPressed();
        idle();

        assertEquals(answered + 1, count("cantidad_respondida"));
        assertTrue(App.screen(activity) instanceof MainPagerFragment);
    }

    @Test
    public void rotatingWhileTheSurveyLoadsShowsItOnTheNewScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Yes is clicked on the first activity, and the survey screen is started at once so that
        // its request for the question is under way when the screen is recreated.
        controller.get().findViewById(R.id.btnYes).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions(); // the survey asks for its question

        // The activity is recreated before idle() can deliver the question, yet the new screen
        // must end up with all five options.
        controller.recreate();
        idle();

        MainActivity activity = controller.get();
        assertTrue(App.screen(activity) instanceof EncuestaFragment);
        assertEquals(5, ((RadioGroup) activity.findViewById(R.id.rgOptions)).getChildCount());
    }

    @Test
    public void sendNeedsAChoiceAndOtherNeedsText() {
        MainActivity activity = openSurvey();
        // Sending with nothing picked only shows a warning.
        click(activity, R.id.btnSendAnswer);
        assertEquals("Choose an answer first", ShadowToast.getTextOfLatestToast());

        // The last option shows a text box, and an empty box blocks sending with its own warning.
        option(activity, 4).performClick();
        EditText other = activity.findViewById(R.id.etUserAnotherOption);
        assertEquals(View.VISIBLE, other.getVisibility());
        click(activity, R.id.btnSendAnswer);
        assertEquals("Write your answer first", ShadowToast.getTextOfLatestToast());
        assertTrue(App.screen(activity) instanceof EncuestaFragment);

        other.setText("In the lift");
        click(activity, R.id.btnSendAnswer);
        // Free text is kept as one value of the map at respuestas/opcion_otra/respuestas/inglés,
        // so the check searches the map's values rather than one key.
        assertTrue(((Map<?, ?>) stored("respuestas", "opcion_otra", "respuestas", "inglés")).containsValue("In the lift"));
        assertTrue(App.screen(activity) instanceof MainPagerFragment);
    }

    @Test
    public void cancelGoesBack() {
        MainActivity activity = openSurvey();
        click(activity, R.id.btnCancelAnswers);
        assertTrue(App.screen(activity) instanceof MainPagerFragment);
    }

    @Test
    public void noThenOkStopsThePromptForGood() {
        MainActivity activity = App.start();
        click(activity, R.id.btnNo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.GONE, prompt(activity));

        // A fresh start also hides the prompt, so the choice outlives the activity.
        assertEquals(View.GONE, prompt(App.start()));
    }

    @Test
    public void noThenCancelHidesThePromptForNow() {
        MainActivity activity = App.start();
        click(activity, R.id.btnNo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(View.GONE, prompt(activity));

        // Cancel hid the prompt on that screen only; a fresh start shows it again.
        assertEquals(View.VISIBLE, prompt(App.start()));
    }
}
