package model_class;

import java.util.ArrayList;

/**
 * The casino server's answer to transaction_report: its transaction rows, newest first.
 */
public class Reports {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }
}
