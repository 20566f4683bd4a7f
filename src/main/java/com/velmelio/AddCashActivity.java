/*
 * Lets a signed-in dealer record a cash payment for a customer, and on server success prints a
 * receipt on an attached printer. Clicking submit reads the name and amount, stamps a fresh date
 * and a random transaction number into fields, and posts the form through ServiceHandler. The
 * success callback calls open() and then printTransactionData, which read those same fields. The
 * open_flg_printer flag and the printer field are the printer state shared by every print, open
 * and close method. The three other buttons let the user open, test-print and close the printer by
 * hand.
 */
package com.velmelio;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.pt.printer.Printer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import services.ServiceHandler;
import services.Shared_Preferences_Class;
import services.Utility;

public class AddCashActivity extends AppCompatActivity {
    private EditText edt_name, edt_amount;
    private TextInputLayout input_layout_name, input_layout_amount;
    private Button btn_submit,btn_download;
    private Utility utility;
    private String strName, strAmount, strUsername,strDate,user_id;
    /**
     * True only after printer.open() returned 0 and until a close succeeds; every print method
     * checks it before touching printer.
     */
    boolean open_flg_printer = false;
    /**
     * Stays null until open() runs, so the flag check must come before any printer call.
     */
    Printer printer = null;
    private String strAddCashPaymentUrl = "http://api.example/casino/index.php?/mobile/add_cash_payment";
    /**
     * Filled on each submit and read later in the network callback to build the transaction id.
     */
    int random;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cash);
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the window to paint the status bar itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        utility = new Utility(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setTitle("Add Cash");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        edt_name = findViewById(R.id.edt_name);
        edt_amount = findViewById(R.id.edt_amount);
        input_layout_name = findViewById(R.id.input_layout_name);
        input_layout_amount = findViewById(R.id.input_layout_amount);
        btn_submit = findViewById(R.id.btn_submit);
        // The pattern gives day, short month name, four-digit year and a 12-hour time with an
        // AM/PM marker; the listener below reuses this formatter.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        System.out.println("Current time => " + currentDate);
         strDate = df.format(currentDate);
         // Both values come from shared preferences and fall back to an empty string when absent,
         // so user_id may be sent empty.
         strUsername= Shared_Preferences_Class.readString(getApplicationContext(), "username", "");
         user_id= Shared_Preferences_Class.readString(getApplicationContext(), "userID", "");

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strName = edt_name.getText().toString();
                strAmount = edt_amount.getText().toString();
                // The date is taken again at click time so the receipt shows when the payment was
                // submitted, not when the screen opened.
                strDate = df.format(new Date());
                // nextInt(900000000) gives 0 to 899999999, so adding 100000000 always yields a
                // nine-digit number from 100000000 to 999999999.
                random = new Random().nextInt((999999999 - 100000000) + 1) + 100000000;

                // These three keys are the form fields posted to the add-cash endpoint.
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("customer_name",strName);
                params.put("cash_amount", strAmount);
                addCash(params);
            }
        });
        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        findViewById(R.id.btn_print_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printString();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePrinter();
            }
        });


    }
    /**
     * Writes a centred bold header, then the left-aligned transaction lines, the QR image and
     * blank feed lines. It prints nothing if the printer is not open or reports no paper.
     */
    private void printTransactionData(String strName, String strAmount, String strDate,String strUsername,String strTransactionId) {
        // This also covers a failed open() in the success callback, because the flag then stays
        // false.
        if (open_flg_printer == false) {
            Log.d(getPackageName(), "please open first");
            return;
        }
        // 1 means the printer is out of paper
        if (printer.queState() == 1) {
            Log.d(getPackageName(), "no_paper");
            return;
        }
        // Bold and alignment 1 apply to the header lines until they are switched back after
        // "Payment Succeed".
        printer.setBold(true);
        printer.setAlignment(1);
        printer.printString("Acme POS");
        printer.printString("Customer Care: 1800-000-0000");

        // Only this call's return value is kept, so the final success or fail log reflects this
        // feed alone.
        int ret = printer.printBlankLines(10);
        printer.printString("Payment Succeed");
        printer.setBold(false);
        printer.setAlignment(0);
        printer.printBlankLines(10);
        printer.printString("Date: "+strDate);
        printer.printString("Dealer Name: "+strUsername);
        printer.printString("Dealer Number: 1234567890");
        printer.printString("Transaction Id: "+strTransactionId);
        printer.printString("Transaction Type: Cash");
        printer.printString("Customer Name: "+strName);
        printer.printString("Amount Paid: "+strAmount);
        printer.printBlankLines(10);
        // The QR picture is decoded from a bundled drawable on every print and sent at 200 by 200.
        Bitmap pic = BitmapFactory.decodeResource(getResources(),R.drawable.qr_code);
        printer.printPicture(pic,200,200);
        printer.printBlankLines(10);
        printer.printBlankLines(50);
        if (ret == 0)
            Log.d(getPackageName(), "success");
        else
            Log.d(getPackageName(), "fail");
    }
    /**
     * Shows the result in a dialog rather than the log, because it runs from the close button.
     */
    public void closePrinter() {
        if (open_flg_printer == false) {
            MessageBox(this, "is closed");
            return;
        }
        int ret = printer.close();
        if (ret == 0) {
            MessageBox(this, "close success!!");
            open_flg_printer = false;
        } else {
            MessageBox(this, "close fail!!");
            // The flag stays true on a failed close, so a later button press or onDestroy tries to
            // close again.
            open_flg_printer = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The printer is released before the activity is torn down, but only if this activity
        // opened it.
        if (open_flg_printer == true) {
            printer.close();
        }
        super.onDestroy();
    }

    /**
     * An early return when already open keeps a second Printer from being created over the open
     * one.
     */
    public void open() {
        if (open_flg_printer == true) {
            Log.d(getPackageName(), "is opend");
            return;
        }
        // A new Printer object is made on each real open; open_flg_printer reflects only whether
        // open() returned 0.
        printer = new Printer();
        int ret = printer.open();
        if (ret == 0) {
            Log.d(getPackageName(), "open success!!");
            open_flg_printer = true;
        } else {
            Log.d(getPackageName(), "open fail!!");
            open_flg_printer = false;
        }
    }

    /**
     * A test print: bold text with width zoom 4, then a second line after bold is turned off; only
     * the first line's result is logged.
     */
    public void printString() {
        if (open_flg_printer == false) {
            Log.d(getPackageName(), "please open first");
            return;
        }
        if (printer.queState() == 1) {
            Log.d(getPackageName(), "no_paper");
            return;
        }
        printer.setBold(true);
        printer.setFontwidthZoomIn(4);
        int ret = printer.printString("Hello,wolrd!!!");
        printer.setBold(false);
        printer.printString("Hello,Alex!!!");
        if (ret == 0)
            Log.d(getPackageName(), "success");
        else
            Log.d(getPackageName(), "fail");
    }

    /**
     * Like the other print helpers that take a View, it uses the same open and paper checks but
     * reports through MessageBox dialogs; the View argument is not read.
     */
    public void printCode128(View v) {
        if (open_flg_printer == false) {
            MessageBox(this, "please open first");
            return;
        }
        if (printer.queState() == 1) {
            MessageBox(this, "no_paper");
            return;
        }
        int ret = printer.printCODE128("20160601");
        if (ret == 0)
            MessageBox(this, "success");
        else
            MessageBox(this, "fail");
    }

    public void printQR(View v) {
        if (open_flg_printer == false) {
            MessageBox(this, "please open first");
            return;
        }
        if (printer.queState() == 1) {
            MessageBox(this, "no_paper");
            return;
        }
        int ret = printer.printQR("Hello,world", 5);
        if (ret == 0)
            MessageBox(this, "success");
        else
            MessageBox(this, "fail");
    }

    public void printDataMatrix(View v) {
        if (open_flg_printer == false) {
            MessageBox(this, "please open first");
            return;
        }
        if (printer.queState() == 1) {
            MessageBox(this, "no_paper");
            return;
        }
        int ret = printer.printDataMatrix("Hello,world", 5);
        if (ret == 0)
            MessageBox(this, "success");
        else
            MessageBox(this, "fail");
    }

    public void printPictrue(View v) {
        if (open_flg_printer == false) {
            MessageBox(this, "please open first");
            return;
        }
        if (printer.queState() == 1) {
            MessageBox(this, "no_paper");
            return;
        }
        int ret = printer.printPictureByRelativePath("/res/drawable/ic_launcher.png", 200, 200);
        if (ret == 0)
            MessageBox(this, "success");
        else
            MessageBox(this, "fail");
    }

    /**
     * Builds and shows a dialog at once; the "yes" button has a null listener, so pressing it only
     * closes the dialog.
     */
    public static void MessageBox(Context context, String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("title");
        builder.setMessage(info);
        builder.setPositiveButton("yes", null);
        builder.show();
    }




    /**
     * Posts the form only when utility.checkInternet() is true; otherwise nothing is sent and the
     * user sees nothing.
     */
    private void addCash(Map<String, String> params) {
        if (utility.checkInternet()) {
            ServiceHandler serviceHandler = new ServiceHandler(this);
            serviceHandler.jsonRequest(Request.Method.POST, params, strAddCashPaymentUrl, true, new ServiceHandler.VolleyJsonCallback() {
                //used to read the result
                @Override
                public void onSuccess(JSONObject result) {
                    System.out.println("Json responce" + result);

                    try {
                        // The response must hold both "status" and "message"; a missing key throws
                        // and is handled by the catch below.
                        if (result != null) {
                            String responseCode = result.getString("status");
                            String responseMessage = result.getString("message");
                            // The status check ignores case, so "Success" or "SUCCESS" also count
                            // as success.
                            if (responseCode.equalsIgnoreCase("success")) {

                                Toast.makeText(getApplicationContext(), responseMessage, Toast.LENGTH_SHORT).show();
                                // The printer is opened here so that printTransactionData can
                                // print straight away; if it is already open, open() returns
                                // without change.
                                open();
                                // The id is "1214" followed by the nine-digit random value, for
                                // example random 123456789 gives "1214123456789".
                                printTransactionData(strName, strAmount,strDate,strUsername,"1214"+String.valueOf(random));
                            } else {
                                Toast.makeText(getApplicationContext(), responseMessage, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "This may be server issue", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // Any JSON or runtime error while reading the reply ends up here and shows
                        // the same message as a null reply.
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "This may be server issue", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        }
    }
}
