package model_class;

import java.util.ArrayList;

/**
 * The casino server's answer to casino_list or dealer_list: its data rows.
 */
public class Casino {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }
}
