/*
 * Shows one survey question read from Firebase Realtime Database, turns its answer options into
 * styled radio buttons, and records the chosen answer back in the database. onViewReady starts two
 * chained single reads: first the question text under a language-specific key, then the option
 * list, and only after the second read do the options and buttons become visible. The radio group
 * listener keeps the checked option's id in optionSelected, recolours the buttons, and shows the
 * free-text field only for the "other" option. The send button validates that state, calls
 * sendToFirebase, which raises the counters and leaves the screen, and sets the Session survey
 * flag to false.
 */
package com.galsavik.signal.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavik.signal.R;
import com.galsavik.signal.core.Session;
import com.galsavik.signal.models.OpcionRespuesta;
import com.galsavik.signal.utils.Constantes;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Locale;

public class EncuestaFragment extends BaseFragment {
    /**
     * Prefixed to TAG in every log call from this class, so all its messages share a common tag
     * start.
     */
    private static final String TAG_ALIEN = "ALIEN ";
    public static final String TAG = EncuestaFragment.class.getSimpleName();


    @BindView(R.id.rgOptions) RadioGroup rgOptions;
    @BindView(R.id.etUserAnotherOption) EditText etuserCustomOption;
    @BindView(R.id.tvQuestion) TextView tvQuestion;
    @BindView(R.id.llEncuestaButtons) LinearLayout llButtons;
    @BindView(R.id.tvSubQuestion) TextView tvSubQuestion;

    /**
     * Holds the tag, meaning the option id, of the checked button. An empty string means nothing
     * is checked, and the send handler tests for exactly that.
     */
    private String optionSelected = "";
    /**
     * Filled only when the "other" option is sent with text. The inner callback of sendToFirebase
     * reads it back to decide whether to push the typed text.
     */
    private String customUserAnswer = "";
    private String question = "";
    /**
     * Rebuilt for each successful question read and filled with the options in the order the
     * snapshot returns them.
     */
    private ArrayList<OpcionRespuesta> opciones;
    /**
     * Every button this fragment creates, kept so the check listener can recolour all of them. It
     * is created in onViewReady before the read that fills it starts.
     */
    private ArrayList<RadioButton> radioButtonList;

    /**
     * Reacts to a change of checked button. The tag read here is the option id set when the button
     * was built, and the mode switch below makes the free-text field follow the selection.
     */
    private RadioGroup.OnCheckedChangeListener onRadioCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            final RadioButton btn = group.findViewById(checkedId);
            final String tag = btn.getTag().toString();

            setOptionSelected(tag);

            // Matches buttons by tag, not by identity. The checked option turns white and the rest
            // return to the unselected colour, so two options sharing an id would both be
            // highlighted.
            for (RadioButton radioButton : radioButtonList){
                if (radioButton.getTag().equals(tag))
                    radioButton.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                else
                    radioButton.setTextColor(ContextCompat.getColor(getContext(),R.color.background_fragment));
            }

            if (tag.equals(Constantes.OPTION_OTHER))
                setQuestionMode(Constantes.QUESTION_MODE_CUSTOM);
            else
                setQuestionMode(Constantes.QUESTION_MODE_NORMAL);

        }
    };

    public EncuestaFragment() {
    }

    /**
     * Takes no arguments, because the question and options are loaded from the database each time
     * the view is created.
     */
    public static EncuestaFragment newInstance() {
        EncuestaFragment fragment = new EncuestaFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu below is called for this fragment at all.
        setHasOptionsMenu(true);
        setHaveToolbar(true);
    }

    @Override
    public int getLayoutView() {
        return R.layout.fragment_encuesta;
    }

    /**
     * The list is created before the read starts because the read's callback adds buttons to it.
     * The listener is attached here, but the buttons only appear later, when the asynchronous read
     * completes.
     */
    @Override
    public void onViewReady(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View v) {
        setTitle(R.string.encuesta);
        radioButtonList = new ArrayList<>();
        getFromFirebase();
        rgOptions.setOnCheckedChangeListener(onRadioCheckListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already placed in the menu, so this screen shows no options menu
        // entries.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public String getOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(String optionSelected) {
        this.optionSelected = optionSelected;
    }

    public String getCustomUserAnswer() {
        return customUserAnswer;
    }

    public void setCustomUserAnswer(String customUserAnswer) {
        this.customUserAnswer = customUserAnswer;
    }

    public String getQuestion() { return question; }

    public void setQuestion(String question) { this.question = question; }

    /**
     * Only the two known modes change anything. Any other value leaves the free-text field as it
     * was.
     */
    public void setQuestionMode(String mode){
        switch (mode){
            case Constantes.QUESTION_MODE_NORMAL:
                etuserCustomOption.setVisibility(View.GONE);
                break;
            case Constantes.QUESTION_MODE_CUSTOM:
                etuserCustomOption.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles three cases. With nothing checked, it shows a toast. With "other" checked, it sends
     * the typed text, or shows a toast if the field is empty. With any other option checked, it
     * sends that option with no text. Only a send clears the Session flag.
     */
    @OnClick(R.id.btnSendAnswer) void onSendAnswersButtonClick(Button btn){
        if (!getOptionSelected().isEmpty()){

            //enviar respuesta personalizada (opcion otra)
            if (getOptionSelected().equals(Constantes.OPTION_OTHER)
                    && !etuserCustomOption.getText().toString().isEmpty()){

                // Stored before the send because the nested callback in sendToFirebase checks this
                // field, not the parameter, before it pushes the text.
                setCustomUserAnswer(etuserCustomOption.getText().toString());
                sendToFirebase(getOptionSelected(),getCustomUserAnswer());
                // Set as soon as the writes are issued, without waiting for the database reads
                // inside sendToFirebase to complete.
                Session.setShowEncuesta(false);

            }else if (getOptionSelected().equals(Constantes.OPTION_OTHER)
                    && etuserCustomOption.getText().toString().isEmpty()){
                simpleToast(R.string.escribe_algo);
            } else { //enviar respuesta sencilla
                if (!getOptionSelected().equals(Constantes.OPTION_OTHER)){
                    // Passing null leaves the push of free text out, since the nested callback
                    // only pushes when the option is "other".
                    sendToFirebase(getOptionSelected(),null);
                    Session.setShowEncuesta(false);
                }
            }
        }else {
            simpleToast(R.string.select_something);
        }
    }

    /**
     * Leaves the screen without writing anything and without changing the Session flag.
     */
    @OnClick(R.id.btnCancelAnswers) void onCancelAnswersButtonClick(Button btn){
        goBack();
    }

    /**
     * Only a Spanish device language selects the Spanish question key. Every other language, for
     * example French, falls back to the English one.
     */
    public String getParamPregunta(){
        return Locale.getDefault().getLanguage().equals("es")? Constantes.PARAM_PREGUNTA_ES : Constantes.PARAM_PREGUNTA_EN;
    }

    /**
     * Two nested single reads, one after the other. The option read starts only after a non-empty
     * question has arrived, and both use ref and PARAM_PREGUNTA captured from this call.
     */
    public void getFromFirebase(){
        // The progress dialog is dismissed after the options are built, or if either read is
        // cancelled while the fragment is attached.
        showProgressDialog(R.string.loading);

        final String PARAM_PREGUNTA = getParamPregunta();
        Log.d(TAG_ALIEN + TAG,"getFromFirebase(encuesta/pregunta1/"+PARAM_PREGUNTA+"/) --->");

        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference();

        // Reads the path PARAM_ENCUESTA / CURRENT_QUESTION / language key, which holds the
        // question text as a plain string.
        ref.child(Constantes.PARAM_ENCUESTA).child(Constantes.CURRENT_QUESTION)
                .child(PARAM_PREGUNTA)
                .addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The screen may have been left, or rotated, while the read ran.
                                if (!isAdded()) return;
                                // Yields null when no value exists at the path, which the check
                                // below treats the same as an empty question.
                                final String pregunta = dataSnapshot.getValue(String.class);
                                Log.d(TAG_ALIEN + TAG,"getFromFirebase("+PARAM_PREGUNTA+":"+pregunta+") <---");

                                // With no question text, the option read is never started, and the
                                // subquestion, options and buttons are not made visible by this
                                // code.
                                if (pregunta != null && !pregunta.isEmpty()){
                                    setQuestion(pregunta);
                                    tvQuestion.setText(getQuestion());

                                    opciones = new ArrayList<>();

                                    Log.d(TAG_ALIEN + TAG,"getFromFirebase(encuesta/pregunta1/"+PARAM_PREGUNTA+"/respuestas/) --->");

                                    // The options come from a node that does not depend on
                                    // language, PARAM_RESPUESTAS under the same question. Each
                                    // option carries both its English and Spanish text.
                                    ref.child(Constantes.PARAM_ENCUESTA).child(Constantes.CURRENT_QUESTION)
                                            .child(Constantes.PARAM_RESPUESTAS)
                                            .addListenerForSingleValueEvent(
                                                    new ValueEventListener() {
                                                        @Override
                                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                            Log.d(TAG_ALIEN + TAG,"getFromFirebase(encuesta/pregunta1/"+PARAM_PREGUNTA+"/respuestas/"+dataSnapshot.getChildrenCount()+"/) <---");
                                                            // Checked after the log line because that line
                                                            // touches only the snapshot, while everything below
                                                            // uses views and the context, which need the
                                                            // fragment to still be attached.
                                                            if (!isAdded()) return;

                                                            tvSubQuestion.setVisibility(View.VISIBLE);
                                                            rgOptions.setVisibility(View.VISIBLE);
                                                            llButtons.setVisibility(View.VISIBLE);

                                                            // Each child is mapped to an OpcionRespuesta with
                                                            // Firebase's class mapping and added in iteration
                                                            // order. That order sets the order of the buttons.
                                                            for (DataSnapshot shot : dataSnapshot.getChildren()){
                                                                OpcionRespuesta opcionRespuesta = shot.getValue(OpcionRespuesta.class);
                                                                opciones.add(opcionRespuesta);
                                                            }

                                                            for (OpcionRespuesta op : opciones){
                                                                // Label choice: "en" gives the English text, "es"
                                                                // gives the Spanish text, and any other language,
                                                                // for example "de", also gives the English text.
                                                                RadioButton btn = new RadioButton(getActivity());
                                                                btn.setTextSize(16);
                                                                btn.setTextColor(ContextCompat.getColor(getContext(),R.color.background_fragment));
                                                                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                                                                params.setMargins(4,4,4,4);
                                                                btn.setLayoutParams(params);
                                                                btn.setText(
                                                                        Locale.getDefault().getLanguage().equals("en")? op.getOpcion_inglés() :
                                                                                Locale.getDefault().getLanguage().equals("es")? op.getOpcion_español():
                                                                                        op.getOpcion_inglés()
                                                                );
                                                                // This id becomes optionSelected when the button is
                                                                // checked. sendToFirebase then uses it as the child
                                                                // key under the answers node.
                                                                btn.setTag(op.getId());
                                                                // Hides the radio circle, so the selection shows
                                                                // only through the shape background and the white
                                                                // text set by the check listener.
                                                                btn.setButtonDrawable(R.color.transparent);
                                                                btn.setBackgroundResource(R.drawable.shape_option_02);
                                                                btn.setPadding(10,10,10,10);
                                                                // Added to the list as well as the group, so the
                                                                // check listener recolours it together with the
                                                                // other buttons.
                                                                radioButtonList.add(btn);
                                                                rgOptions.addView(btn);
                                                            }
                                                            dismissDialog();
                                                        }

                                                        @Override
                                                        public void onCancelled(@NonNull DatabaseError databaseError) {
                                                            // A failed option read only dismisses the dialog.
                                                            // The question text already shown stays on screen,
                                                            // and no option buttons appear.
                                                            if (isAdded()) dismissDialog();
                                                        }
                                                    }
                                            );
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                Log.d(TAG_ALIEN + TAG, "getFromFirebase(encuesta/pregunta1/"+PARAM_PREGUNTA+"/) --- error");
                                // The same guard applies here: the dialog is only touched while
                                // the fragment is still attached to its activity.
                                if (isAdded()) dismissDialog();
                            }
                        }
                );
    }

    /**
     * Increments two counters: the total cantidad_respondida, then respuestas/<option>/cantidad.
     * For "opcion_otra" it also appends the typed text. Each counter is read once for the log, then
     * raised by one where it is stored, so a stored 41 becomes 42 and answers sent at the same time
     * all count.
     */
    public void sendToFirebase(String option,String customUserAnswer){
        Log.d(TAG_ALIEN + TAG,"sendToFirebase("+option+","+customUserAnswer+")");
        // Three writes hang off nested reads: the total counter, then the per-option counter,
        // then, for "other", the typed text.
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference();

        ref.child(Constantes.PARAM_ENCUESTA).child(Constantes.CURRENT_QUESTION)
                .child(Constantes.PARAM_CANTIDAD_RESPONDIDA)
                .addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                Log.w(TAG_ALIEN + TAG,"sendToFirebase(cantidad_respondida:"+dataSnapshot.getValue()+") <---");

                                // Unboxed directly from the snapshot. The incremented value goes
                                // only into the log below, because the write sends a server-side
                                // increment, not this number.
                                int actualCount = dataSnapshot.getValue(Integer.class);
                                actualCount = actualCount+1;
                                // Issued without waiting for its own completion, and the
                                // per-option read below starts right after it.
                                ref.child(Constantes.PARAM_ENCUESTA).child(Constantes.CURRENT_QUESTION)
                                        .child(Constantes.PARAM_CANTIDAD_RESPONDIDA)
                                        .setValue(ServerValue.increment(1));

                                Log.w(TAG_ALIEN + TAG,"sendToFirebase(cantidad_respondida:"+actualCount+") --->");

                                // The path uses the option id that came from the button's tag, so
                                // each option keeps its count under its own child.
                                ref.child(Constantes.PARAM_ENCUESTA).child(Constantes.CURRENT_QUESTION)
                                        .child(Constantes.PARAM_RESPUESTAS).child(option).child(Constantes.PARAM_CANTIDAD)
                                        .addListenerForSingleValueEvent(
                                                new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                        int actualCount = dataSnapshot.getValue(Integer.class);
                                                        actualCount+=1;
                                                        Log.d(TAG_ALIEN + TAG,"sendToFirebase(cantidad,"+actualCount+")");
                                                        ref.child(Constantes.PARAM_ENCUESTA).child(Constantes.CURRENT_QUESTION)
                                                                .child(Constantes.PARAM_RESPUESTAS).child(option)
                                                                .child(Constantes.PARAM_CANTIDAD).setValue(ServerValue.increment(1));

                                                        // The check reads the field set by the send handler,
                                                        // while the push writes the parameter. From the send
                                                        // button, both hold the same typed text.
                                                        if (option.equals(Constantes.OPTION_OTHER) && !getCustomUserAnswer().isEmpty()){
                                                            // "en" goes to the English branch and "es" to the
                                                            // Spanish branch. Any other language, for example
                                                            // "fr", goes to a separate other-language branch,
                                                            // not to English as it does for the question text.
                                                            String branchByLanguage = Locale.getDefault().getLanguage().equals("en")? Constantes.PARAM_INGLÉS :
                                                                    Locale.getDefault().getLanguage().equals("es")? Constantes.PARAM_ESPAÑOL : Constantes.PARAM_OTRO_IDIOMA;

                                                            Log.d(TAG_ALIEN + TAG,"sendToFirebase("+branchByLanguage+"/"+customUserAnswer+")?");

                                                            // push() adds a child under a newly generated unique
                                                            // key, so each typed answer is stored alongside the
                                                            // earlier ones instead of replacing them.
                                                            ref.child(Constantes.PARAM_ENCUESTA).child(Constantes.CURRENT_QUESTION)
                                                                    .child(Constantes.PARAM_RESPUESTAS).child(option).child(Constantes.PARAM_RESPUESTAS).child(branchByLanguage)
                                                                    .push().setValue(customUserAnswer);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError databaseError) {
                                                        // The error is only logged. The total counter,
                                                        // already raised above, is not rolled back.
                                                        Log.w(TAG_ALIEN + TAG,"cantidad_respondida:"+databaseError.getMessage());
                                                    }
                                                }
                                        );
                                // Leaves the screen once the write of the total has been issued,
                                // without waiting for the per-option update above, unless the
                                // user has already left it.
                                if (isAdded()) goBack();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                // If this first read fails, nothing is written and the screen
                                // stays open, although the caller has already set the Session flag
                                // to false.
                                Log.w(TAG_ALIEN + TAG,"cantidad_respondida:"+databaseError.getMessage());
                            }
                        }
                );
    }

}
