// Stand-in for the billing library's immutable list.
package h3;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class o_2<E> extends AbstractList<E> {
    private final List<E> items;

    private o_2(List<E> items) {
        this.items = Collections.unmodifiableList(items);
    }

    public static <E> o_2<E> z(E item) {
        return new o_2<>(Collections.singletonList(item));
    }

    @SafeVarargs
    public static <E> o_2<E> A(E... items) {
        return new o_2<>(Arrays.asList(items.clone()));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
