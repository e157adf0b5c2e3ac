/*
 * Holds a list of states, each a name and a region id, inside a GetState wrapper. The list and the
 * wrapper stay null until assigned.
 */
package com.fendano.OJASOnline.comman.services.gsonvo;

import java.util.List;

public class GetStateData {

	public GetState data;

	public GetState getData() {
		return data;
	}

	public static class GetState {

		public List<StateDetail> detail;

		public List<StateDetail> getDetail() {
			return detail;
		}
	}

	public static class StateDetail {

		private String name = "";
		private String region_id = "";

		public String getName() {
			return name;
		}

		public String getRegion_id() {
			return region_id;
		}
	}
}
