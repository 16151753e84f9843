package com.fensario.ninjakittyrain.world.level1;

import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;

public class Level1Controller extends WorldController {
	public Level1Controller(World world) {
		super(world);
	}
}
