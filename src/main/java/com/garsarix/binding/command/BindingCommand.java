package com.garsarix.binding.command;

/**
 * Command a view model exposes to its layout; the layout binds it with
 * {@link com.garsarix.binding.viewadapter.view.ViewAdapter#onClickCommand}.
 */
public class BindingCommand<T> {

    private BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
