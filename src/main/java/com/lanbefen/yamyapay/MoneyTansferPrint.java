/*
 * Builds a receipt screen for a recharge or money transfer, then prints it as a PDF. onCreate
 * fills the labels from the static fields and the saved user details. Tapping print runs
 * createPdf, which snapshots the layout as a bitmap and writes it onto an A4 page in the cache
 * directory. openGeneratedPDF then hands that file to a PDF viewer through a FileProvider URI.
 * STATUSDATA drives both the wording and the file name, so it must not change between writing and
 * opening the file.
 */
package com.lanbefen.yamyapay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MoneyTansferPrint extends AppCompatActivity {

    LinearLayout layout ;
    ImageView back;
    Button print, share;
    TextView acttxt,phon,title,Email,oid,benytxt,textView, name,gt, amt, acno, bname,statusdt,reciptno,reciveamt,date ;

    /**
     * Static receipt values read in onCreate; they keep whatever was last assigned and are shared
     * by every instance. STATUSDATA equal to "TRUE" in any case selects recharge wording and
     * Recharge.pdf, and any other value selects money transfer wording and Money.pdf.
     */
    public static String STATUSDATA ="";
    public static String da ="";
    public static  String  txid="";
    public static String opiddd="";
    public static String benyficry="";
    public static String amount="";
    public static String accountnumber="";
    public static String status="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_tansfer_print);

        back = findViewById(R.id.back);
        acttxt = findViewById(R.id.acttxt);
        benytxt=findViewById(R.id.benytxt);
        textView=findViewById(R.id.textView);
        statusdt=findViewById(R.id.status);

        textView.setLinkTextColor(Color.BLUE);

        ClickableSpan normalLinkClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Toast.makeText(MoneyTansferPrint.this, "no policy", Toast.LENGTH_SHORT).show();
            }
        };

        // Makes the "Terms And Condition" phrase in textView clickable; it must already appear in
        // that view's text for the span indices to be valid.
        makeLinks(textView,
                new String[]{"Terms And Condition"},
                new ClickableSpan[]{normalLinkClickSpan});


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        layout = findViewById(R.id.layout);
        print = findViewById(R.id.print);
        acno = findViewById(R.id.acno);
        bname = findViewById(R.id.bname);
        amt = findViewById(R.id.amt);
        gt = findViewById(R.id.gt);
        oid = findViewById(R.id.oid);
        reciptno = findViewById(R.id.reciptno);
        reciveamt = findViewById(R.id.reciveamt);
        date = findViewById(R.id.date);
        name = findViewById(R.id.name);
        Email=findViewById(R.id.email);
        phon=findViewById(R.id.phon);

        title=findViewById(R.id.title);

        // Shop name, email and mobile number come from the private "User_Detail" preferences and
        // default to empty strings when absent.
        SharedPreferences prefss  = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);

        String  Namestr=prefss.getString("SHOPNAME","");
        String  emailstr=prefss.getString("EMAIL","");
        String MOBILENUMBER=prefss.getString("MOBILENUMBER","");

        Log.e("info","          "+Namestr+"     33  "+emailstr +"  ee   "+MOBILENUMBER);

        if (STATUSDATA.equalsIgnoreCase("TRUE")) {

            acttxt.setText("Number");
            benytxt.setText("Operator Name");
            title.setText("Recharge Report");

        } else {

            acttxt.setText("A/C No.");
            benytxt.setText("Beneficary Name");
            title.setText("Money Transfer Report");
        }

        name.setText("Name : "+Namestr);
        Email.setText("Email : "+emailstr);
        phon.setText("Phone: "+MOBILENUMBER);

        acno.setText(""+accountnumber);
        bname.setText(""+benyficry);
        // The same amount fills both gt and amt, and also the received amount line.
        gt.setText(""+amount);
        amt.setText(""+amount);
        reciveamt.setText("Receive Amount Rs: "+amount);
        oid.setText("Operator ID: "+opiddd);
        date.setText("Date: "+da);
        reciptno.setText("Receipt No : "+txid);
        statusdt.setText("Status : "+status);

        // Exact, case-sensitive match, so only "Processing" is shown as "Accepted" and every other
        // status is shown as stored.
        if (status.equals("Processing")){
            statusdt.setText("Status :Accepted");
        }


        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The print button stays hidden after this tap.
                print.setVisibility(View.GONE);
                createPdf();
            }
        });
    }

    /**
     * Captures the current layout as a bitmap, writes it as one image on an A4 page, shows a toast
     * and then opens the file.
     */
    private void createPdf() {

       layout.setDrawingCacheEnabled(true);
        // Lays the view out at its measured size so the drawing cache is built at that size;
        // createBitmap then copies the cache into a separate bitmap.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(layout.getDrawingCache());
        layout.setDrawingCacheEnabled(true);

        Document document = new Document(PageSize.A4);

        // The cache directory path plus the fixed name must equal getFile's result, or
        // openGeneratedPDF would point at another file.
        String targetPdf = getCacheDir().toString();
        File filePath;

        if (STATUSDATA.equalsIgnoreCase("TRUE")) {

            filePath = new File(targetPdf + "/Recharge.pdf");

        } else {

            filePath = new File(targetPdf + "/Money.pdf");
        }

        try
        {
            // The writer must be bound to the document before it is opened. If binding fails, a
            // toast is shown and nothing is written or opened.
            PdfWriter.getInstance(document, new FileOutputStream(filePath));
        }
        catch (DocumentException e) {
            e.printStackTrace();
            Toast.makeText(this, "PDF could not be created", Toast.LENGTH_SHORT).show();
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "PDF could not be created", Toast.LENGTH_SHORT).show();
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on it.
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        Image img = null;
        try {
            img = Image.getInstance(stream.toByteArray());

            // Scales the image so it fills the width between the margins. For example, A4 is 595
            // points wide and the default margins are 36 each, which leaves 523; a 1046 pixel wide
            // bitmap gives 523 / 1046 * 100 = 50 percent.
            float scaler = ((document.getPageSize().getWidth() - document.leftMargin()
                    - document.rightMargin() - 0) / img.getWidth()) * 100; // 0 means you have no indentation. If you have any, change it.
            img.scalePercent(scaler);
            img.setAlignment(Image.ALIGN_CENTER | Image.ALIGN_TOP);

            // The document is opened only here, after the image is ready.
            if (!document.isOpen()) { document.open(); }

            document.add(img);

        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // Closing flushes the page to the file stream.
        if (document.isOpen()) { document.close(); }
        Toast.makeText(this, "PDF is created!!!", Toast.LENGTH_SHORT).show();

        openGeneratedPDF();

    }

    /**
     * Rebuilds the file name from STATUSDATA in the same way createPdf does, and asks an installed
     * app to display it.
     */
    private void openGeneratedPDF() {
        Uri fileUri = null;

        if (STATUSDATA.equalsIgnoreCase("TRUE")) {

            fileUri = getFileUri(this,"/Recharge.pdf");

        }else {


            fileUri = getFileUri(this,"/Money.pdf");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri,"application/pdf");
        // The read grant lets the viewer open the content URI without storage permission. If no
        // app handles PDFs, resolveActivity returns null and nothing starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    public File getFile(Context context, String fileName) {
        File storageDir = context.getCacheDir();
        // A leading slash in fileName still resolves to a child of the cache directory.
        return new File(storageDir, fileName);
    }

    public Uri getFileUri(Context context, String fileName) {
        File file = getFile(context, fileName);


        // The authority must match a FileProvider declared for the app, and the cache directory
        // must be among its paths; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
                context, "com.lanbefen.yamyapay.provider", file);
    }



    /**
     * links and clickableSpans are paired by index, so clickableSpans needs at least as many
     * entries as links. Each link is matched only at its first occurrence in the text.
     */
    public void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (int i = 0; i < links.length; i++) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String link = links[i];

            int startIndexOfLink = textView.getText().toString().indexOf(link);
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight hides the tap highlight, and LinkMovementMethod is what routes
        // taps to the spans.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

}
