package controls;

import live.dimo.iDimo.widget.SwitchView;

/** Told when a SwitchView is switched on or off. */
public interface OnCheckedChangeListener {
    void onCheckedChanged(SwitchView view, boolean isChecked);
}
