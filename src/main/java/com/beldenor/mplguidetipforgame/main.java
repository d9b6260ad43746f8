/*
 * Shows a list of five guide titles on a screen that also carries a banner ad, five interstitial
 * ads and a rating prompt. onCreate first checks the package name, then fills the list, starts the
 * ads SDK, loads the banner and one interstitial per row, and finally asks for a rating. Tapping
 * row N opens appcentent with N stored under "mykey" and shows the N-th interstitial if it has
 * finished loading. The interstitial fields are shared between the load methods and the click
 * listener, so the loads must run before any tap is handled.
 */
package com.beldenor.mplguidetipforgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;

public class main extends AppCompatActivity {
    /**
     * Holds the titles as an array for the adapter; fillList fills it.
     */
    String[] items;
    ListView mylist;
    private final String TAG = main.class.getSimpleName();
    private AdView mAdView;
    /**
     * Each interstitial field is null until its interN method in onCreate assigns it, and the
     * click handler reads it directly.
     */
    private InterstitialAd mInter = null;
    private InterstitialAd mInter2 = null;
    private InterstitialAd mInter3 = null;
    private InterstitialAd mInter4 = null;
    private InterstitialAd mInter5 = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showerac);

        // Runs before anything else, so a mismatched package stops the process before any layout
        // work or ad requests.
        packnapp();

        //List
        mylist=findViewById(R.id.listView);
        fillList();

        //Ad Main
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Inter 1
        inter1();
        //Inter 2
        inter2();
        //Inter 3
        inter3();
        //Inter 4
        inter4();
        //Inter 5
        inter5();

        // Asks the AppRate library for its rating dialog once the list and ad requests are set up.
        AppRate.with(this).showRateDialog(this);
    }

    /**
     * The order of this list fixes each row's position, which is both the value sent as "mykey"
     * and the index that picks the interstitial. For example, the third title is position 2 and
     * shows mInter3.
     */
    public ArrayList<String> getalltitre(){
        ArrayList<String> titres = new ArrayList<String>();
        titres.add("MPL App Referral");
        titres.add("How To Withdraw Paytm?");
        titres.add("How do you beat MPL game?");
        titres.add("Can we really earn money from MPL?");
        titres.add("How To Play Games On Mobile Premier League App");
        return titres;
    }

    /**
     * Copies the titles into items, binds them through TitleAdapter and wires row taps to open the
     * detail screen.
     */
    void fillList(){
        ArrayList<String> titres= getalltitre();
        items=new String[titres.size()];
        for (int i = 0; i < titres.size(); i++) {
        items[i]=titres.get(i);
        }
        TitleAdapter adapter = new TitleAdapter(this,items);
        mylist.setAdapter(adapter);
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every branch starts the same activity with the position as its extra. They
                // differ only in which interstitial they try: position 0 uses mInter, through
                // position 4, which uses mInter5. A position above 4 does nothing.
                if(position==0) {
                    startActivity(new Intent(getApplicationContext(), appcentent.class).putExtra("mykey", position));
                    if(mInter.isLoaded()){
                        mInter.show();
                    }
                } else if(position== 1){
                    startActivity(new Intent(getApplicationContext(), appcentent.class).putExtra("mykey", position));
                    if(mInter2.isLoaded()){
                        mInter2.show();
                    }
                }else if(position== 2){
                    startActivity(new Intent(getApplicationContext(), appcentent.class).putExtra("mykey", position));
                    if(mInter3.isLoaded()){
                        mInter3.show();
                    }
                }else if(position== 3){
                    startActivity(new Intent(getApplicationContext(), appcentent.class).putExtra("mykey", position));
                    if(mInter4.isLoaded()){
                        mInter4.show();
                    }
                }else if(position== 4){
                    startActivity(new Intent(getApplicationContext(), appcentent.class).putExtra("mykey", position));
                    if(mInter5.isLoaded()){
                        mInter5.show();
                    }
                }
            }
        });
    }

    /**
     * Renders each title in the rower layout, reading titles by position from the array passed to
     * the constructor.
     */
    class TitleAdapter extends ArrayAdapter<String> {

        Context context;
        String[] titles;

        TitleAdapter(Context c, String[] titles){
            super(c, R.layout.rower,titles);
            this.context=c;
            this.titles=titles;

        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater=(LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A fresh row is inflated on every call; convertView is never reused.
            View row=inflater.inflate(R.layout.rower,parent,false);
            TextView mytitle=row.findViewById(R.id.rowll);

            mytitle.setText(titles[position]);


            return row;
        }
    }

    /**
     * Lowercases both the fixed name and the running package name, so the comparison ignores case.
     * On a mismatch the process kills itself; on a match nothing happens.
     */
    public void packnapp(){
        //Checking Package
        String pack_mm = "com."+"beldenor."+"mplguidetipforgame";
        pack_mm = pack_mm.toLowerCase();
        String pack_mmm = getPackageName();
        pack_mmm = pack_mmm.toLowerCase();

        if (pack_mm.equals(pack_mmm)) {

        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    //Inter 1
    private void inter1(){
        // Builds one interstitial tied to this activity, sets its ad unit and starts an
        // asynchronous load. isLoaded stays false until that load finishes, so a tap that comes
        // earlier skips the ad.
        mInter = new InterstitialAd(this);
        mInter.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mInter.loadAd(new AdRequest.Builder().build());
    }

    //Inter 2
    private void inter2(){
        // Same pattern as inter1, for the row at position 1.
        mInter2 = new InterstitialAd(this);
        mInter2.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        mInter2.loadAd(new AdRequest.Builder().build());
    }

    //Inter 3
    private void inter3(){
        // Same pattern, for position 2.
        mInter3 = new InterstitialAd(this);
        mInter3.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        mInter3.loadAd(new AdRequest.Builder().build());
    }

    //Inter 4
    private void inter4(){
        // Same pattern, for position 3.
        mInter4 = new InterstitialAd(this);
        mInter4.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
        mInter4.loadAd(new AdRequest.Builder().build());
    }

    //Inter 5
    private void inter5(){
        // Same pattern, for position 4, the last row.
        mInter5 = new InterstitialAd(this);
        mInter5.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
        mInter5.loadAd(new AdRequest.Builder().build());
    }
}
