package com.garsarix.binding.command;

/**
 * An action without arguments, run when a bound view is clicked.
 */
public interface BindingAction {
    void call();
}
