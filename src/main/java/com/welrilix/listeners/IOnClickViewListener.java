/*
 * Argument-free click callback to which MainMenuOptionView forwards its own clicks.
 */
package com.welrilix.listeners;

public interface IOnClickViewListener {
	void onClick();
}
