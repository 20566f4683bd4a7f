/*
 * Callback contract: an implementer receives a Data record, its position and a functionality
 * string.
 */
package interfaces;

import model_class.Data;

public interface OnCasinoFunctionalityClick {
    void casinoFunctionalityClick(Data data, int position, String functionality);
}
