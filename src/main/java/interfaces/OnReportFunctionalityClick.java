package interfaces;

import model_class.Data;

/**
 * Reports which functionality was chosen for the given transaction.
 */
public interface OnReportFunctionalityClick {
    void reportFunctionalityClick(Data data, String functionality);
}
