/*
 * Keeps a back stack of BaseFragment instances in push order, with the newest at the end. pop and
 * clearOthersFrist dispose each removed fragment's compositeDisposable, while the other methods
 * only read from or append to the list.
 */
package co.bribemex.my.library.utils

import co.bribemex.my.library.ui.component.BaseFragment
import java.util.LinkedList

class FragmentUtils {
    private val stack: LinkedList<BaseFragment<*, *>> = LinkedList<BaseFragment<*, *>>()

    fun push(fragment: BaseFragment<*, *>) {
        this.stack.add(fragment)
    }

    /**
     * Needs at least two fragments on the stack: with one, the removal empties the list and
     * reading last throws NoSuchElementException.
     */
    fun pop(): BaseFragment<*, *> {
        stack.last.compositeDisposable.dispose()
        stack.removeLast()
        return stack.last
    }

    fun last(): BaseFragment<*, *> {
        return stack.last
    }

    fun first(): BaseFragment<*, *> {
        return stack.first
    }

    fun size(): Int {
        return stack.size
    }

    /**
     * Expects a non-empty stack; keeps the bottom fragment undisposed.
     */
    fun clearOthersFrist(): BaseFragment<*, *> {
        val first = stack.first
        for (i in stack.indices) {
            if (i != 0) {
                stack[i].compositeDisposable.dispose()
            }
        }
        stack.clear()
        stack.add(first)
        return first
    }

    fun isFragmentExist(fragmentName: String): Boolean {
        var result = false
        for (fragment in stack) {
            if (fragment.javaClass.simpleName == fragmentName) {
                result = true
            }
        }
        return result
    }

}
