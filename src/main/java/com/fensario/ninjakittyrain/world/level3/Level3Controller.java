package com.fensario.ninjakittyrain.world.level3;

import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;

public class Level3Controller extends WorldController {
	public Level3Controller(World world) {
		super(world);
	}
}
