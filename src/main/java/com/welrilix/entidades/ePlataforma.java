/*
 * Holds the fidelizar value. The tests show that 0 hides that menu option.
 */
package com.welrilix.entidades;

public class ePlataforma {

	private int _fidelizar;

	public ePlataforma(int fidelizar) {
		_fidelizar = fidelizar;
	}

	public int getFidelizar() {
		return _fidelizar;
	}
}
