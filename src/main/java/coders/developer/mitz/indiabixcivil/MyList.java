package coders.developer.mitz.indiabixcivil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lists the civil engineering topics and opens WebDisplay for the one tapped. The order of the
 * titles is shared with the switch in WebDisplay: index 0 is Building Materials and 28 is UPSC
 * Exam Questions, so adding or reordering a title needs the same change there. Each title begins
 * with a newline and a tab, and these stay part of the string given to the adapter.
 */
public class MyList extends AppCompatActivity {

    // Custom List View
    String[] titles = {

            "\n" +
                "\tBuilding Materials",
            "\n" +
                "\tSurveying",

            "\n" +
                "\tSoil Mechanics & Foundation",


            "\n" +
                "\tApplied Mechanics",

            "\n" +
                "\tHydraulics",

            "\n" +
                "\tWaste Water Engineering",

            "\n" +
                "\tRCC Structures Design",

            "\n" +
                "\tIrrigation",

            "\n" +
                "\tRailways",

            "\n" +
                "\tConstruction Management",

            "\n" +
                "\tTheory of Structures",

            "\n" +
                "\tEstimating and Costing",

            "\n" +
                "\tDocks and Harbours",

            "\n" +
                "\tElements of Remote Sensing",

            "\n" +
                "\tBuilding Construction",

            "\n" +
                "\tConcrete Technology",

            "\n" +
                "\tAdvanced Surveying",

            "\n" +
                "\tStrength of Materials",

            "\n" +
                "\tWater Resources Engineering",

            "\n" +
                "\tWater Supply Engineering",

            "\n" +
                "\tSteel Structure Design",

            "\n" +
                "\tHighway Engineering",

            "\n" +
                "\tAirport Engineering",

            "\n" +
                "\tSI Units",

            "\n" +
                "\tStructural Design Specifications",

            "\n" +
                "\tTunnelling",

            "\n" +
                "\tEngineering Economy",

            "\n" +
                "\tGATE Exam Questions",

            "\n" +
                "\tUPSC Exam Questions"


    };
    /**
     * One drawable per title. Keep this array the same length as titles, 29 entries now, when topics
     * are added or removed.
     */
    Integer[] imageId = {
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning

    };

    ListView list;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        AppRater.app_launched(this);

        CustomList adapter = new
                CustomList(MyList.this, titles, imageId);
        list = findViewById(R.id.list);
        list.setAdapter(adapter);
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder()

                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // The interstitial is shown as soon as it finishes loading, not in response to a click.
        // Only one load is requested per onCreate.
        mInterstitialAd.setAdListener(new AdListener(){
            public void onAdLoaded(){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Sent as a string because WebDisplay reads it with getString and switches on
                // string keys. An int extra would come back as null from getString, and switching
                // on a null String throws NullPointerException.
                String pos= Integer.toString( position);
                Intent i = new Intent(getApplicationContext(), WebDisplay.class);
                i.putExtra("pos", pos);
                startActivity(i);
            }
        });
    }
}
