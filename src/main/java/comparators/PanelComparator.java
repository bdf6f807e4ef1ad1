/*
 * Orders ModelVolumePanels by the comparison chosen through kind; every kind other than 3 returns
 * 0, so a stable sort keeps the input order.
 */
package comparators;

import java.util.Comparator;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

/**
 * Comparator that R8 merged from lambdas: kind picks the lambda. Kind 3 orders the add-panels
 * list: active panels first, then by panelPosition.
 */
public final class PanelComparator implements Comparator<ModelVolumePanels> {
    public final int kind;

    public PanelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(ModelVolumePanels first, ModelVolumePanels second) {
        switch (this.kind) {
            case 3: {
                // The arguments are swapped so true sorts first: first active and second inactive
                // gives Boolean.compare(false, true) = -1.
                int byActive = Boolean.compare(second.isActive(), first.isActive());
                // Ties fall to ascending panelPosition; positions 2 and 5 give -1.
                return byActive != 0 ? byActive : Integer.compare(first.getPanelPosition(), second.getPanelPosition());
            }
            default:
                return 0;
        }
    }
}
