/*
 * Base for the app's activities. Its onCreate sets the default font, inflates the layout a
 * subclass names, binds views and then hands off to the subclass's onCreateView. It keeps its own
 * list of fragment tags beside the FragmentManager back stack. pushFragment appends a tag when it
 * adds a transaction to the back stack, and goBack and onBackPressed drop the last tag as they pop
 * or pass back handling on. It also manages a single progress dialog, a toolbar with a custom
 * title view, orientation flipping, and links that open profiles in an installed app or the
 * browser.
 */
package com.galsavik.signal.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavik.signal.R;
import com.galsavik.signal.ui.fragments.BaseFragment;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Zero as an animation resource means no animation in setCustomAnimations. As a lone varargs
     * value it selects the no-animation case in pushFragment.
     */
    public static final int TRANSACTION_WITHOUT_ANIMATION = 0;


    /**
     * Set in onCreate before the layout is inflated, so subclasses may use it from onCreateView.
     */
    protected FragmentManager fm;

    /**
     * Null whenever no dialog exists. showProgressDialog creates a dialog only from null, and
     * dismissDialog sets the field back to null.
     */
    private ProgressDialog progressDialog = null;
    /**
     * True once setToolbar got a non-null toolbar. showToolbar and hideToolbar do nothing before
     * that.
     */
    private boolean haveToolbar;

    private Toolbar mToolbar;

    /**
     * Bound as optional, so it stays null when the layout has no tvTitle view. setTitle checks for
     * that.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitlte;

    /**
     * Tags of fragments pushed onto the back stack, oldest first. The last entry names the most
     * recent tracked push.
     */
    protected ArrayList<String> mTagFragments;
    private final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Profile targets for goFacebook, goTwitter and goInstagram. They are public and non-final, so
     * other code may reassign them.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/exampledev";
    public static String PROFILENAME = "exampledev";
    public static String TWITTER_URL = "https://twitter.com/exampledev";
    public static String INSTAGRAM_URL = "https://www.instagram.com/exampledev";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default font is configured before the layout is inflated. attachBaseContext wraps
        // the context so that inflated text views pick it up.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // fm and the tag list must exist before onCreateView, where subclasses may push fragments.
        fm = getSupportFragmentManager();
        mTagFragments = new ArrayList<>();
        setContentView(getLayout());
        // Binding comes before onCreateView so tvTitlte is ready when a subclass calls setTitle.
        ButterKnife.bind(this);
        onCreateView(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing would leak its window.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Called at the end of onCreate, after the layout is set and views are bound.
     */
    public abstract void onCreateView(Bundle savedInstanceState);

    /**
     * Layout resource id that onCreate inflates.
     */
    public abstract int getLayout();

    /**
     * A null toolbar is ignored, leaving haveToolbar and mToolbar unchanged.
     */
    public void setToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            mToolbar = toolbar;
            haveToolbar = true;
        }
    }

    /**
     * Resolves the string resource and then goes through the CharSequence overload. Both overloads
     * do nothing without a support action bar.
     */
    @Override
    public void setTitle(int titleId) {
        if (getSupportActionBar() != null) {
            final String app_name = getString(titleId);
            setTitle(app_name);
        }
    }

    @Override
    public void setTitle(CharSequence title) {

        // The action bar's own title and subtitle are blanked, so the text shows only in tvTitlte.
        // If the layout has no tvTitle view, no title shows at all.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setSubtitle("");
            if (tvTitlte != null) tvTitlte.setText(title);
        }
    }

    public void showToolbar() {
        if (getSupportActionBar() != null && haveToolbar) {
            // Re-registers the stored toolbar as the action bar before making it visible.
            setToolbar(mToolbar);
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (getSupportActionBar() != null && haveToolbar) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * img is a drawable resource id used as the up indicator.
     */
    public void setupImageToolbar(int img, boolean backEnable) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(img);
            getSupportActionBar().setDisplayHomeAsUpEnabled(backEnable);
        }
    }


    public void setEnableBackToolbar(boolean backEnable) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(backEnable);
            getSupportActionBar().setDisplayShowHomeEnabled(backEnable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up button pops one tracked fragment through goBack. The call still falls through to
        // the superclass and returns its result.
        if (id == android.R.id.home) {
            goBack();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }


    @Override
    public void onBackPressed() {
        // The top tracked fragment is asked first; a BaseFragment returning true from
        // onBackPressed consumes the press and nothing is popped. Otherwise its tag is dropped,
        // and the default handling pops the fragment back stack or finishes the activity.
        if (mTagFragments.size() > 0) {
            Fragment myFragment = fm.findFragmentByTag(mTagFragments.get(mTagFragments.size() - 1));
            if (myFragment instanceof BaseFragment && ((BaseFragment) myFragment).onBackPressed()) {
                return;
            } else {
                mTagFragments.remove(mTagFragments.size() - 1);
            }
        }

        super.onBackPressed();
    }

    /**
     * Retrocede el total de trasacciones indicadas
     *
     * @param numberGoBack numeto de transacciones hacia atras
     */
    public void goBack(int numberGoBack) {
        // Negative counts throw and zero does nothing. Each step goes through goBack, so steps
        // beyond the tracked tags pop nothing; for example, goBack(3) with two tags pops two.
        if (numberGoBack < 0) {
            throw new RuntimeException("Error number back");
        }

        for (int i = 0; i < numberGoBack; i++) {
            goBack();
        }
    }

    /**
     * Retrocede una transacción en el el manager
     */
    public void goBack() {
        // Pops only while tags are tracked, keeping the list and the back stack in step.
        // popBackStackImmediate runs synchronously, so the previous fragment is in place on
        // return.
        if (mTagFragments.size() > 0) {
            mTagFragments.remove(mTagFragments.size() - 1);
            fm.popBackStackImmediate();
        }
    }

    /**
     * Carga el fragment con un bonito efecto de intercambio, colocalo en el contenedor "container"
     *
     * @param frag      Fragment que se debe cargar
     * @param animation Animación personalizada
     */
    public void pushFragment(Fragment frag, int... animation) {
        // Targets R.id.container and always adds the transaction to the back stack.
        pushFragment(frag, R.id.container, true, animation);
    }

    /**
     * Carga el fragment con un bonito efecto de intercambio, colocalo en el contenedor "container"
     *
     * @param frag Fragment que se debe cargar
     */
    public void pushFragment(Fragment frag) {
        // No animation values are passed, so the default push animation applies.
        pushFragment(frag, R.id.container, true);
    }

    /**
     * Carga el fragment con un bonito efecto de intercambio, colocalo en el contenedor indicado
     *
     * @param frag           Fragment que se debe cargar
     * @param addToBackStack Agregar al backstack
     * @param container      id del contenedor
     * @param animation      Animación personalizada
     */
    public void pushFragment(Fragment frag, int container, boolean addToBackStack, int... animation) {

        FragmentTransaction transaction = fm.beginTransaction();
        // The tag is the fragment's simple class name. Two instances of one class therefore share
        // a tag and a back stack name.
        String tagFragment = frag.getClass().getSimpleName();
        if (addToBackStack) transaction.addToBackStack(tagFragment);
        // Accepted counts are 0, 1, 2 or 4; a count of 3 or more than 4 throws before anything is
        // committed. For example, MainActivity passes only TRANSACTION_WITHOUT_ANIMATION, which
        // hits case 1 and leaves the replace unanimated.
        switch (animation.length) {
            case 0:
                //Animacion por defecto
                transaction.setCustomAnimations(R.anim.push_show_in_simple, R.anim.push_hidden_out_simple,
                        TRANSACTION_WITHOUT_ANIMATION, TRANSACTION_WITHOUT_ANIMATION);
                break;
            case 1:
                //Con un solo valor no se aplica ninguna animación
                break;
            case 2:
                //Las dos animaciones
                transaction.setCustomAnimations(animation[0], animation[1]);
                break;
            case 4:
                //Animaciones de entrada, salida y de retroceso
                transaction.setCustomAnimations(animation[0], animation[1], animation[2], animation[3]);
                break;
            default:
                throw new RuntimeException("Error with animations transaction");
        }

        // replace removes the fragments already in container before adding frag.
        transaction.replace(container, frag, tagFragment);
        // commit throws IllegalStateException once the activity has saved its state, and that case
        // lands in the catch below.
        try {
            transaction.commit();
            // The tag is recorded only for a committed push that the back stack can pop.
            if (addToBackStack) mTagFragments.add(tagFragment);
        } catch (Exception e) {
            //Si la transacción no se puede confirmar se ignora
        }
    }

    /**
     * Adds frag with no container view, on the back stack under tagFragment. The tag is not
     * recorded in mTagFragments, so goBack and onBackPressed do not account for it.
     * commitAllowingStateLoss lets the add go through even after state is saved.
     */
    public void showFragment(Fragment frag, String tagFragment) {

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack(tagFragment);
        transaction.add(frag, tagFragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Mensaje de progreso con información
     *
     * @param message id de mensaje a mostrar
     */
    public void showProgressDialog(int message) {
        // In these shorter overloads the title is always the app name, and the dialog is not
        // cancelable unless stated.
        showProgressDialog(getString(R.string.app_name), getString(message), false);
    }

    /**
     * Mensaje de progreso con información
     *
     * @param message mensaje de información
     */
    public void showProgressDialog(String message) {
        showProgressDialog(getString(R.string.app_name), message, false);
    }

    /**
     * Mensaje de progreso con información
     *
     * @param message    id de mensaje a mostrar
     * @param cancelable permite cancelar el dialog
     */
    public void showProgressDialog(int message, boolean cancelable) {
        showProgressDialog(getString(R.string.app_name), getString(message), cancelable);
    }

    /**
     * Mensaje de progreso con información
     *
     * @param message    mensaje de información
     * @param cancelable permite cancelar el dialog
     */
    public void showProgressDialog(String message, boolean cancelable) {
        showProgressDialog(getString(R.string.app_name), message, cancelable);
    }

    /**
     * Mensaje de progreso con información
     *
     * @param message    mensaje de información
     * @param cancelable permite cancelar el dialog
     */
    public void showProgressDialog(String title, String message, boolean cancelable) {
        // While a dialog exists the call is ignored, so a new title, message or cancelable setting
        // has no effect until dismissDialog runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.MyDialogTheme);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(cancelable);
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * oculta el dialogo progreso
     */
    public void dismissDialog() {
        // Does nothing when no dialog exists. Clearing the field lets the next show create a fresh
        // dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Simpre toast mensaje
     *
     * @param message id mensaje
     */
    public void simpleToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Simple toast mensaje
     *
     * @param message mensaje
     */
    public void simpleToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected boolean isHorizontal() {
        boolean isHorizontal;
        // Rotation is relative to the display's natural orientation: 90 and 270 degrees count as
        // horizontal, while 0, 180 and unknown values do not.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {

            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                isHorizontal = false;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                isHorizontal = true;
                break;
            default:
                isHorizontal = false;
        }
        return isHorizontal;
    }

    public void rotate() {
        // Requests the orientation opposite to the current one. Above KitKat the USER variants are
        // used, which respect the user's rotation setting; otherwise the SENSOR variants are used.
        if (isHorizontal()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
            else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        Log.d(TAG, "rotate");
    }

    public String getLastTagFragment() {
        // Returns an empty string rather than null when nothing is tracked.
        if (mTagFragments.size() == 0) {
            return "";
        }
        return mTagFragments.get(mTagFragments.size() - 1);
    }

    public void goFacebook() {
        Intent intent;
        try
        {
            // getPackageInfo throws NameNotFoundException when the app is absent, which leads to
            // the catch.
            PackageInfo info = getPackageManager().getPackageInfo("com.facebook.katana",0);
            // When the installed versionCode is at or above the threshold, the web URL is wrapped
            // in the app's own link scheme. Older versions get a page link built from PROFILENAME.
            if (info.versionCode >= 3002850) { intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://facewebmodal/f?href="+FACEBOOK_URL));
                startActivity(intent);
            }
            else
            {
                Uri uri = Uri.parse("fb://page/"+PROFILENAME);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
        catch (PackageManager.NameNotFoundException exc)
        {
            // no facebook app, revert to browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)));
        }

    }

    public void goTwitter() {
        try
        {
            // Called only to test that the app is installed, and its result is unused. Any
            // exception, including NameNotFoundException, falls back to TWITTER_URL in the
            // browser.
            this.getPackageManager().getPackageInfo("com.twitter.android", 0 );
            Uri uri = Uri.parse("twitter://user?screen_name=" + PROFILENAME);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        catch (Exception e)
        {
            Uri uri = Uri.parse(TWITTER_URL);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public void goInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/"+ PROFILENAME);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Pinning the intent to one package makes startActivity throw ActivityNotFoundException
        // when that app is missing. The catch then opens INSTAGRAM_URL with any handler.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(INSTAGRAM_URL)));
        }
    }

    public BaseFragment findFragmentByTag(String tagFragment) {
        try {
            // An unknown tag gives null from the manager. A fragment that is not a BaseFragment
            // throws ClassCastException, which is also turned into null.
            return ((BaseFragment) fm.findFragmentByTag(tagFragment));
        } catch (Exception e) {
            return null;
        }
    }
}
