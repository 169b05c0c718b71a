/*
 * A last-in-first-out stack kept at the head of a LinkedList. pop and peek return null when it is
 * empty.
 */
package com.branevex.branevex.library.base;

import java.util.LinkedList;

/**
 * fragment栈
 */

public class FragmentStack<T> {

    private LinkedList<T> linkedList = new LinkedList<>();

    FragmentStack() {
    }

    /**压栈*/
    void push(T t) {
        // New items go to the front, so the latest push is the first one removed.
        linkedList.addFirst(t);
    }

    /**出栈*/
    T pop() {
        if (linkedList.size() == 0) {
            return null;
        }
        return linkedList.removeFirst();
    }

    /**获取栈顶元素*/
    public T peek() {
        if (linkedList.size() == 0) {
            return null;
        }
        return linkedList.peek();
    }

    /**栈的大小*/
    int size() {
        return linkedList.size();
    }
}
