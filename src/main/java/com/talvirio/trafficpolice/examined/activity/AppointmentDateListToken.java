/*
 * Gson type token that captures the full generic type List<AppointmentDate>, so
 * ReservationDateCallback can deserialize a JSON array of appointment dates.
 */
package com.talvirio.trafficpolice.examined.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.examined.entity.AppointmentDate;

import java.util.List;

class AppointmentDateListToken extends TypeToken<List<AppointmentDate>> {
	final ReservationDateCallback owner;

	AppointmentDateListToken(ReservationDateCallback reservationDateCallback) {
		owner = reservationDateCallback;
	}
}
