/*
 * Callback that is told which eOpcion was clicked in the main menu.
 */
package com.welrilix.listeners;

import com.welrilix.entidades.eOpcion;

public interface IOnClickMenuListener {
	void onClick(eOpcion opcion);
}
