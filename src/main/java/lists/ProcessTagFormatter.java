package lists;

import android.graphics.Color;

import java.util.List;

/**
 * R8 outline helper: adds a parsed "#RRGGBB" colour to a list.
 */
public final class ProcessTagFormatter {
    private ProcessTagFormatter() {
    }

    public static void addParsedColor(String hex, List list) {
        list.add(Integer.valueOf(Color.parseColor(hex)));
    }
}
