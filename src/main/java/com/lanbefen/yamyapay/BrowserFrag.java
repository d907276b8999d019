/*
 * Loads the recharge plans for the number in the static mobilenumber field and shows them in eight
 * tabs, one per plan category. onCreate remaps the static operator code, then calls browserPlan at
 * once and again two seconds later. Each successful reply stores the category lists, packs them
 * into one shared Bundle and builds a new ViewPagerAdapter whose fragments each read their own key
 * from that Bundle. The public static fields are shared state; BrowserOffer reads mobilenumber,
 * spinnerPosition and circlename from here.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.yamyapay.Model.COMBO;
import com.lanbefen.yamyapay.Model.DATA;
import com.lanbefen.yamyapay.Model.FRC;
import com.lanbefen.yamyapay.Model.FULLTT;
import com.lanbefen.yamyapay.Model.PojoRoffer;
import com.lanbefen.yamyapay.Model.RATECUTTER;
import com.lanbefen.yamyapay.Model.Romaing;
import com.lanbefen.yamyapay.Model.SM;
import com.lanbefen.yamyapay.Model.TOPUP;
import com.lanbefen.yamyapay.Model._3G4G;
import com.lanbefen.yamyapay.Network.Api;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BrowserFrag extends AppCompatActivity  {
    ViewPager viewPager;
    TabLayout tab;
    /**
     * Static, so its value lasts beyond this screen; onCreate rewrites it in place.
     */
    public static String opretorcode = "";
    public static String circle = "";
    public static String mobilenumber="";
    public static int spinnerPosition=0;
    public static String circlename="";
    /**
     * 0 marks the first load, which owns the progress dialog; 1 marks the delayed reload, which
     * shows none.
     */
    int loadPhase=0;
    public static String id = "YOUR_API_ID";
    public static String pass = "YOUR_API_PASSWORD";
    /**
     * Created once in onCreate and reused by both loads, so the second load overwrites the same
     * keys.
     */
    Bundle pageArgs;

    ProgressDialog dialog;

    /**
     * Category lists from the latest reply, copied into pageArgs by setupViewPager.
     */
    ArrayList<FULLTT> fulltts;
    ArrayList<TOPUP> topups;
    ArrayList<_3G4G> gg;
    ArrayList<RATECUTTER> ratecutters;
    ArrayList<SM> sms;
    ArrayList<Romaing> romaings;
    ArrayList<COMBO> combos;
    ArrayList<FRC> frcs;
    String token;

      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_browser);

          viewPager = findViewById(R.id.viewpviewp);
          tab = findViewById(R.id.tabtab);
          token=getSharedPreferences("User_Detail", MODE_PRIVATE).getString("token","");

          // The else-if chain applies at most one mapping per run, e.g. "1" becomes "2" and is not
          // then turned into "6"; codes not listed stay as they are.
          if (opretorcode.equalsIgnoreCase("1")) {

              opretorcode = "2";
          } else if (opretorcode.equalsIgnoreCase("3")) {
              opretorcode = "4";

          } else if (opretorcode.equalsIgnoreCase("5")) {
              opretorcode = "11";

          } else if (opretorcode.equalsIgnoreCase("6")) {
              opretorcode = "23";

          } else if (opretorcode.equalsIgnoreCase("2")) {
              opretorcode = "6";

          } else if (opretorcode.equalsIgnoreCase("7")) {
              opretorcode = "24";

          } else if (opretorcode.equalsIgnoreCase("9")) {
              opretorcode = "25";

          } else if (opretorcode.equalsIgnoreCase("10")) {
              opretorcode = "26";

          } else if (opretorcode.equalsIgnoreCase("11")) {
              opretorcode = "27";

          } else if (opretorcode.equalsIgnoreCase("12")) {
              opretorcode = "28";

          } else if (opretorcode.equalsIgnoreCase("20")) {
              opretorcode = "29";

          }


          pageArgs = new Bundle();
          // First load, with loadPhase 0, creates and shows the progress dialog.
          browserPlan();


          final Handler handler = new Handler();
          // After 2000 ms the dialog is closed here and the plans are fetched again.
          handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                      // Set before the second call so that request's callbacks skip the dialog.
                      loadPhase=1;
                      dialog.dismiss();
                      browserPlan();
              }
          }, 2000);


    }




    /**
     * Every tab gets the same Bundle holding all eight lists, and each fragment reads only its
     * key, e.g. BrowserOffer reads fulltts. The order of addFragment calls sets the tab order and
     * pairs each fragment with its title by index.
     */
    private void setupViewPager(ViewPager viewPager) {

        pageArgs.putSerializable("fulltts", fulltts);
        pageArgs.putSerializable("topups", topups);
        pageArgs.putSerializable("gg", gg);
        pageArgs.putSerializable("ratecutters", ratecutters);
        pageArgs.putSerializable("sms", sms);
        pageArgs.putSerializable("romaings", romaings);
        pageArgs.putSerializable("combos", combos);
        pageArgs.putSerializable("frcs", frcs);



        ViewPagerAdapter av = new ViewPagerAdapter(getSupportFragmentManager(),pageArgs);

        av.addFragment(new BrowserOffer(), "Full Topup");
        av.addFragment(new SelectTopup(), "Topup");
        av.addFragment(new SelectthreeGFourG(), "3G/4G");
        av.addFragment(new SelectRateCutter(), "Rate Cutter");
        av.addFragment(new SelectSms(), "SMS");
        av.addFragment(new SelectRomaing(), "Romaing");
        av.addFragment(new SelectCombo(), "Combo");
        av.addFragment(new SelectFRC(), "FRC");
        viewPager.setAdapter(av);

    }

     /**
      * Fetches plans for mobilenumber with the saved token; status 1 with plan data rebuilds the
      * pager, other outcomes only toast.
      */
     private void browserPlan(){

        if (loadPhase==0){
            dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
            Log.e("plan","            "+mobilenumber);
            retrofit2.Call<PojoRoffer> rofferCall = Api.getRoffer().browserplan(token,mobilenumber);
            rofferCall.enqueue(new retrofit2.Callback<PojoRoffer>() {
                @Override
                public void onResponse(retrofit2.Call<PojoRoffer> call, Response<PojoRoffer> response) {
                    // Only the first load dismisses here, since the handler already closed the
                    // dialog before the reload.
                    if (loadPhase==0){
                        dialog.dismiss();

                    }
                    // A non-2xx reply does nothing more than the dismissal above.
                    if (response.isSuccessful()) {
                        PojoRoffer roffer = response.body();
                        if (roffer.getSTATUS().equals("1")) {

                            DATA rdata = roffer.getOTHERPLANS().getrDATA();
                            Log.e("plan","    3        "+roffer.getSTATUS()+"          "+rdata);
                            // With no plan data the pager keeps whatever it showed before.
                            if (rdata!=null){


                            fulltts = rdata.getFULLTT();
                            topups = rdata.getTOPUP();
                            gg = rdata.get3G4G();
                            ratecutters = rdata.getRATECUTTER();
                            sms = rdata.getSMS();
                            romaings = rdata.getRomaing();
                            combos = rdata.getCOMBO();
                            frcs = rdata.getFRC();

                                // A new adapter replaces any earlier one, so the reload rebuilds
                                // all tabs; setupWithViewPager then refreshes the tab titles from
                                // it.
                                setupViewPager(viewPager);
                                tab.setupWithViewPager(viewPager);
                            }
                            else {
                                Toast.makeText(BrowserFrag.this,"Plans not found...", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(BrowserFrag.this, roffer.getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<PojoRoffer> call, Throwable t) {
                    if (loadPhase==0){
                        dialog.dismiss();
                    }
                    Toast.makeText(BrowserFrag.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
                }
            });

    }
    /**
     * Pager adapter backed by two parallel lists, fragments and titles, filled in tab order by
     * addFragment.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
          Bundle fragmentBundle;

          int tabCount;
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ViewPagerAdapter(@NonNull FragmentManager Manager,Bundle fragmentBundle) {
            super(Manager);
            this.fragmentBundle=fragmentBundle;
        }
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands the shared Bundle to the stored fragment each time the pager asks for that
            // position.
            fragments.get(position).setArguments(fragmentBundle);
            return fragments.get(position);
        }
        public void addFragment(Fragment fragment, String Title){
            fragments.add(fragment);
            titles.add(Title);
        }

        @Override
        public int getCount() {
            // Equals the number of addFragment calls, eight in setupViewPager.
            return fragments.size();
         }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }



}
