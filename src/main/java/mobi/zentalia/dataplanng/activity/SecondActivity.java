/*
 * Shows the details of one data plan received as intent extras and turns each available code into
 * an action: USSD codes are dialled through a tel: call, and SMS codes open the messaging app with
 * a prefilled body. onCreate reads every extra and fills the views found by init. For each code it
 * either hides the control, when the extra is "blank", or attaches a click handler, some of them
 * behind a confirmation dialog. Every dial path stores its code in the shared dialNumber field
 * before calling dialCode, so onRequestPermissionsResult can repeat the same call once CALL_PHONE
 * is granted. Leaving the screen goes through onBackPressed, which uses a counter and a flag from
 * PrefManager to decide whether an interstitial ad is shown before SearchActivity is reopened.
 */
package mobi.zentalia.dataplanng.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import mobi.zentalia.dataplanng.R;
import mobi.zentalia.dataplanng.activity.Database.PrefManager;
import mobi.zentalia.dataplanng.activity.utilities.ConnectionDetector;

public class SecondActivity extends AppCompatActivity {
    private TextView tvOperator,tvDataVolume,tvValidity,tvTaka,tvPackageName,tvValidFor,tvOthers,tvSpeed,tvSpeed2,tvNextInt;
    private Button btnBuyUssdCode,btnBuySmsCode,btnDataBlanceCheck,btnBlanceCheckSms,btnDeactivateUssd,btnDeactivateSms,btnBlanceCheck,btnOwnNumber;
    private Button btnSubscribe;
    private ImageView ivActiveG,ivCustomarCare,ivReNewPackage,ivDeActiveG;

    /**
     * The code fields start with initial values, but onCreate overwrites each of them with the
     * matching intent extra, so those values only hold before that point.
     */
    private String operator="",dataVolume="",validity="",taka="",ussdCode="*124%23",smsCode="*124%23";
    private String packageName,validFor,sendTo,dataBlanceCheck="*124%23",dataBlanceCheckSms="*124%23", deactivateUssd="*124%23";
    private String deactivateSms="*124%23",packageType="blank",renewPackage="blank",others="*124%23",blanceCheck="";
    private String tableName="",activeG="";
    /**
     * dialNumber is the value shared between the click handlers and the permission callback: it
     * holds the last code chosen, already in the form used inside a tel: URI.
     */
    private String deActiveG="blank",nextInt="",helpLine="",ownNumber="blank",dialNumber="blank";
    private int selectOption = 0;
    private TextView tvButton;

    /**
     * Request code sent with the CALL_PHONE request and compared in onRequestPermissionsResult to
     * recognise the answer to that request.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;
    private static String[] PERMISSIONS_PHONECALL = {
            android.Manifest.permission.CALL_PHONE,};
    private int imgID;
    private AdView mAdView;
    Context mContext;
    InterstitialAd mInterstitialAd;

    /**
     * Source of the ad flag and the back-press counter that onBackPressed and
     * requestNewInterstitial read and update.
     */
    PrefManager prefManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        mContext = this;
        prefManager = new PrefManager(mContext);
        // init needs the layout inflated by setContentView, and it must run before the extras
        // below are written into its views.
        init();
        //advertisement
        tvButton = (TextView) findViewById(R.id.textViewButton);
        // The banner is created and loaded only when a connection is detected. Offline, mAdView
        // stays null and textViewButton is shown instead, which is why the lifecycle methods check
        // mAdView for null.
        if (ConnectionDetector.isConnectingToInternet(mContext.getApplicationContext())) {
            tvButton.setVisibility(View.GONE);
            mAdView = (AdView)findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            // loadAd returns at once; the banner fills in when the request completes.
            mAdView.loadAd(adRequest);
        }else{
            tvButton.setVisibility(View.VISIBLE);
        }

        // The interstitial object is built even when offline, and requestNewInterstitial decides
        // from the stored counter whether to start loading it now.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        requestNewInterstitial();

        // The display fields get a label prefix here, so dataVolume, validity and taka already
        // carry their labels when they are reused in the dialog messages below.
        operator="Operator: "+getIntent().getStringExtra("operator");
        dataVolume="Data Volume: "+getIntent().getStringExtra("dataVolume");
        validity="Validity: "+getIntent().getStringExtra("validity");
        taka="Nigerian Naira: "+getIntent().getStringExtra("taka");
        // The code extras are stored raw, with their '#' characters; each handler that dials one
        // escapes it at click time.
        ussdCode=getIntent().getStringExtra("ussdCode");
        smsCode=getIntent().getStringExtra("smsCode");
        sendTo=getIntent().getStringExtra("sendTo");
        packageName="Package: "+getIntent().getStringExtra("packageName");
        validFor="Valid For: "+getIntent().getStringExtra("validFor");
        dataBlanceCheck=getIntent().getStringExtra("dataBlanceCheck");
        dataBlanceCheckSms=getIntent().getStringExtra("dataBlanceCheckSms");
        deactivateUssd=getIntent().getStringExtra("deactivateUssd");
        deactivateSms=getIntent().getStringExtra("deactivateSms");
        packageType=getIntent().getStringExtra("packageType");
        others=getIntent().getStringExtra("others");
        renewPackage=getIntent().getStringExtra("renewPackage");
        blanceCheck=getIntent().getStringExtra("blanceCheck");
        // The key tableNmae must match the key the caller put in the intent. Its value is sent
        // back to SearchActivity as tblName in backToSearch.
        tableName=getIntent().getStringExtra("tableNmae");
        activeG=getIntent().getStringExtra("activeG");
        deActiveG=getIntent().getStringExtra("deActiveG");
        nextInt=getIntent().getStringExtra("nextInt");
        helpLine=getIntent().getStringExtra("helpLine");
        ownNumber=getIntent().getStringExtra("ownNumber");

        tvOperator.setText(operator);
        tvDataVolume.setText(dataVolume);
        tvValidity.setText(validity);
        tvTaka.setText(taka);
        tvPackageName.setText(packageName);
        tvValidFor.setText(validFor);

        // From here on, the string "blank" marks an absent value: each section hides its view when
        // the extra equals it, and otherwise fills the view or wires a handler.
        if (others.equals("blank")){
            tvOthers.setVisibility(View.GONE);
        }else{
            tvOthers.setText(others);
        }
        // packageType drives both speed views: tvSpeed gets the text and tvSpeed2 is made visible
        // beside it. INVISIBLE rather than GONE keeps tvSpeed2's space in the layout while it is
        // hidden.
        if (packageType.equals("blank")){
            tvSpeed.setVisibility(View.GONE);
            tvSpeed2.setVisibility(View.INVISIBLE);
        }else{
            tvSpeed2.setVisibility(View.VISIBLE);
            tvSpeed.setText(packageType);
        }

        if (nextInt.equals("blank")){
            tvNextInt.setVisibility(View.GONE);
        }else{
            tvNextInt.setVisibility(View.VISIBLE);
            tvNextInt.setText(nextInt);
        }


        if ("blank".equals(blanceCheck)){
            btnBlanceCheck.setVisibility(View.GONE);
        }else{
            btnBlanceCheck.setVisibility(View.VISIBLE);
            btnBlanceCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // '#' must become %23 because an unescaped '#' in a tel: URI starts the
                    // fragment, and the rest of the code would be dropped; for example, *124# is
                    // dialled as *124%23.
                    dialNumber = blanceCheck.replace("#","%23");
                    dialCode(dialNumber);
                }
            });
        }


        if (ussdCode.equals("blank")){
            btnBuyUssdCode.setVisibility(View.GONE);

        }else{
            btnBuyUssdCode.setVisibility(View.VISIBLE);
            btnBuyUssdCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The escaped code is stored before the dialog opens. Subscribe then dials
                    // dialNumber, which is also the value the permission callback retries if
                    // CALL_PHONE has to be requested first.
                    dialNumber = ussdCode.replace("#","%23");
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle("Are you sure you want to buy this pack?");
                    alertDialogBuilder.setMessage(dataVolume+"\n"+taka+"\nActivation USSD:"+ussdCode+"\n Click Subscribe to buy.");

                    // With setCancelable(false), the dialog closes only through Subscribe or No,
                    // not by the back key or a tap outside it.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Subscribe",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialCode(dialNumber);
                        }
                    });
                    alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
            });

        }


        if (smsCode.equals("blank")){
            btnBuySmsCode.setVisibility(View.GONE);
        }else{
            // Buying by SMS only opens the messaging app, addressed to sendTo with smsCode as the
            // body, and nothing is sent until the user sends it there. This branch does not set
            // the button VISIBLE, so it keeps the visibility given in the layout.
            btnBuySmsCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+sendTo));
                    intent.putExtra("sms_body",smsCode);
                    startActivity(intent);
                }
            });
        }


        if (dataBlanceCheck.equals("blank")){
            btnDataBlanceCheck.setVisibility(View.GONE);
        }else{
            btnDataBlanceCheck.setVisibility(View.VISIBLE);
            // Balance checks dial at once, without the confirmation dialog used for buying and
            // deactivating.
            btnDataBlanceCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialNumber = dataBlanceCheck.replace("#","%23");
                    dialCode(dialNumber);
                }
            });

        }


        if (dataBlanceCheckSms.equals("blank")){
            btnBlanceCheckSms.setVisibility(View.GONE);
        }else{
            // Like the SMS purchase, this only prefills a message to sendTo, here with
            // dataBlanceCheckSms as the body.
            btnBlanceCheckSms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+sendTo));
                    intent.putExtra("sms_body",dataBlanceCheckSms);
                    startActivity(intent);
                }
            });
        }

        if (deactivateUssd.equals("blank")){
            btnDeactivateUssd.setVisibility(View.GONE);
        }else{
            btnDeactivateUssd.setVisibility(View.VISIBLE);
            btnDeactivateUssd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This uses the same confirm-then-dial pattern as buying: the escaped
                    // deactivation code is stored in dialNumber and dialled only on Yes.
                    dialNumber = deactivateUssd.replace("#","%23");
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle("Are you sure you want to Deactivated this pack?");
                    alertDialogBuilder.setMessage(dataVolume+"\n "+validity);

                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialCode(dialNumber);
                        }
                    });
                    alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();



                }
            });
        }


        if (deactivateSms.equals("blank")){
            btnDeactivateSms.setVisibility(View.GONE);
        }else{
            btnDeactivateSms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+sendTo));
                    intent.putExtra("sms_body",deactivateSms);
                    startActivity(intent);
                }
            });

        }

        if (activeG.equals("blank")){
            ivActiveG.setVisibility(View.GONE);
        }else{
            ivActiveG.setVisibility(View.VISIBLE);
            ivActiveG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog message shows activeG unescaped, while dialNumber holds the %23
                    // form used for dialling.
                    dialNumber=activeG.replace("#","%23");

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle("Do you want to Activate 3G?");
                    alertDialogBuilder.setMessage("Click yes to Active, Activation code:"+activeG);

                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialCode(dialNumber);
                        }
                    });
                    alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
            });

        }

        // The Subscribe button appears only when the plan has neither a USSD nor an SMS purchase
        // code. It then shows nextInt as instructions instead of dialling. Both other branches
        // hide the button, so whether nextInt is "blank" does not change the result there.
        if (ussdCode.equals("blank") && smsCode.equals("blank")){
            btnSubscribe.setVisibility(View.VISIBLE);
            btnSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle("Process of Subscribe this Plan");
                    alertDialogBuilder.setMessage(nextInt);

                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setNegativeButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
            });

        }else if (nextInt.equals("blank")){
            btnSubscribe.setVisibility(View.GONE);
        }else{
            btnSubscribe.setVisibility(View.GONE);
        }

        if (helpLine.equals("blank")){
            ivCustomarCare.setVisibility(View.GONE);
        }else{
            ivCustomarCare.setVisibility(View.VISIBLE);
            ivCustomarCare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The help line is dialled as given, without the '#' escaping that the other
                    // codes get.
                    dialNumber = helpLine;
                    dialCode(dialNumber);
                }
            });
        }


        if (renewPackage.equals("blank")){
            ivReNewPackage.setVisibility(View.GONE);
        }else{
            ivReNewPackage.setVisibility(View.VISIBLE);
            ivReNewPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Renewal, 3G deactivation and own-number lookup below all dial at once with
                    // the escaped code, without a dialog.
                    dialNumber = renewPackage.replace("#","%23");
                    dialCode(dialNumber);
                }
            });
        }

        if (deActiveG.equals("blank")){
            ivDeActiveG.setVisibility(View.GONE);
        }else{
            ivDeActiveG.setVisibility(View.VISIBLE);
            ivDeActiveG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialNumber = deActiveG.replace("#","%23");
                    dialCode(dialNumber);
                }
            });
        }

        if (ownNumber.equals("blank")){
            btnOwnNumber.setVisibility(View.GONE);
        }else{
            btnOwnNumber.setVisibility(View.VISIBLE);
            btnOwnNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialNumber = ownNumber.replace("#","%23");
                    dialCode(dialNumber);
                }
            });
        }

    }
    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE. When the permission is missing on
     * newer devices, the method only requests it and returns, and the call is made later from
     * onRequestPermissionsResult using dialNumber. On older devices, where the permission is
     * granted at install, the call starts straight away. A missing dialer is only logged.
     */
    private void dialCode(String number){
        // runtime permission is needed from API 23 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(checkSelfPermission(Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED){
                requestPermissions(PERMISSIONS_PHONECALL, PERMISSIONS_REQUEST_PHONE_CALL);
            }else {
                try{
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:"+number));
                    startActivity(callIntent);
                }catch (ActivityNotFoundException activityException){
                    Log.e("Calling a Phone Number", "Call failed", activityException);
                }
            }
        }else {
            try{
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:"+number));
                startActivity(callIntent);
            }catch (ActivityNotFoundException activityException){
                Log.e("Calling a Phone Number", "Call failed", activityException);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == PERMISSIONS_REQUEST_PHONE_CALL ){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                dialCode(dialNumber);
            }else {
                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up every view that onCreate later fills, hides or wires; each id has to exist in
     * activity_second for those uses to work.
     */
    void init(){
        tvOperator = (TextView) findViewById(R.id.textViewOperator);
        tvDataVolume = (TextView) findViewById(R.id.textViewDataVolume);
        tvValidity = (TextView) findViewById(R.id.textViewPackageValidity);
        tvTaka = (TextView) findViewById(R.id.textViewTaka);
        tvPackageName = (TextView) findViewById(R.id.textViewPackageName);
        tvValidFor = (TextView) findViewById(R.id.textViewPackageValidFor);
        tvOthers = (TextView) findViewById(R.id.textViewOthers);
        tvSpeed = (TextView) findViewById(R.id.textViewSpeed);
        tvSpeed2 = (TextView) findViewById(R.id.textViewSpeed2);
        tvNextInt = (TextView) findViewById(R.id.textViewNextInt);

        btnBuyUssdCode = (Button) findViewById(R.id.buttonBuyPackage);
        btnBuySmsCode= (Button) findViewById(R.id.buttonBuyPackagSms);
        btnDataBlanceCheck= (Button) findViewById(R.id.buttonDataBlance);
        btnBlanceCheckSms= (Button) findViewById(R.id.buttonDataBlanceBySms);
        btnDeactivateUssd= (Button) findViewById(R.id.buttonDeactive);
        btnDeactivateSms= (Button) findViewById(R.id.buttonDeactiveBySms);
        btnBlanceCheck= (Button) findViewById(R.id.buttonBlance);
        btnOwnNumber= (Button) findViewById(R.id.buttonOwnNumber);

        ivActiveG = (ImageView) findViewById(R.id.imageViewActive3G);
        btnSubscribe = (Button) findViewById(R.id.buttonSubscribe);
        ivCustomarCare = (ImageView) findViewById(R.id.imageViewCustomarCare);
        ivReNewPackage = (ImageView) findViewById(R.id.imageViewReNew);
        ivDeActiveG = (ImageView) findViewById(R.id.imageViewDeactive3G);

    }
    /**
     * Reopens SearchActivity with the table name received as an extra and with imgID, an int field
     * this class does not assign, so it sends 0.
     */
    void backToSearch() {
        startActivityForResult(new Intent(getApplicationContext(), SearchActivity.class)
                .putExtra("tblName",tableName)
                .putExtra("imgID",imgID),0
        );
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar home item goes through onBackPressed, so it follows the same ad and counter
        // logic as the back key.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An ad is due when the stored flag is set or the counter has reached 5. Otherwise the
        // counter goes up by one and the screen closes at once. Starting from 1 with the flag off,
        // back presses on four visits raise the counter to 5, so the fifth visit is the first on
        // which an ad can show.
        if (prefManager.getAdsTf() || prefManager.getCounter()>=5){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                // When the ad is ready, leaving the screen waits for onAdClosed. That resets the
                // counter to 1, clears the flag, starts loading the next ad, then reopens
                // SearchActivity and finishes. super.onBackPressed is not called on this path, so
                // the activity stays open behind the ad.
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        prefManager.setCounter(1);
                        prefManager.setAdsTf(false);
                        requestNewInterstitial();
                        backToSearch();
                        finish();
                    }
                });
            } else {
                // If the ad is due but not loaded, the screen closes without it and the counter is
                // left unchanged, so the next visit is still due.
                super.onBackPressed();
                backToSearch();
            }
        }else{
            prefManager.setCounter(prefManager.getCounter()+1);
            backToSearch();
            super.onBackPressed();
        }

    }

    private void requestNewInterstitial() {
        // Loading starts only when the flag is set or the counter is at least 4, one below the
        // threshold onBackPressed uses to show the ad. The isLoading and isLoaded checks stop a
        // second request while one is pending or an ad is already waiting.
        if (prefManager.getAdsTf() || prefManager.getCounter()>=4){
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {

                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

                mInterstitialAd.loadAd(adRequest);
            }
        }
    }
    // pass lifecycle events on to the banner ad
    @Override
    public void onPause() {
        // mAdView is set only when the device was online in onCreate, so each lifecycle hook skips
        // the banner when it is null.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, just as onPause pauses it before super
        // and onResume resumes it after super.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
