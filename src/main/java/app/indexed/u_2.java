package app.indexed;

import java.util.Map;

/**
 * A raw Map that also satisfies J5.a_2 and must supply j().
 */
public interface u_2 extends Map, J5.a_2 {
    Object j();
}
