package com.soldario.aiCharts.Base;

/**
 * List of named chart elements. An element added without a name gets a unique one, made of its
 * class name and a number (e.g. "ChartArea1").
 */
public class ChartNamedCollection<T extends ChartNamedElement> extends ChartCollection<T> {
    private static final long serialVersionUID = 1L;

    public ChartNamedCollection(ChartElement owner) {
        super(owner);
    }

    /**
     * Gets the element with the given name, or null.
     */
    public T get(String name) {
        for (T item : this) {
            if (name != null && name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    private String newName(T item) {
        String prefix = item.getClass().getSimpleName();
        int n = 1;
        while (get(prefix + n) != null) {
            n++;
        }
        return prefix + n;
    }

    @Override
    public boolean add(T item) {
        if (item.getName() == null) {
            item.setName(newName(item));
        }
        return super.add(item);
    }

    @Override
    public void add(int index, T item) {
        if (item.getName() == null) {
            item.setName(newName(item));
        }
        super.add(index, item);
    }
}
