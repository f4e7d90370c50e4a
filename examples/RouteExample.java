import java.io.File;

/**
 * Example: a route context with its distribution folders, the quad of one tile with
 * a static object in it, written as world-file lines, and the header check of a route file.
 * Usage: java RouteExample routeDir tsDir distDir routeFile
 */
class RouteExample {

    public static void main(String[] args) {
        if (args.length != 4) {
            System.out.println("usage: java RouteExample <routeDir> <tsDir> <distDir> <routeFile>");
            System.exit(1);
        }
        TSRoute route = new TSRoute("Example", new File(args[1]), new File(args[0]), new File(args[2]), null);
        for (int code = -3; code >= -13; code--) {
            String msg = route.getInfo(code);
            if (msg != null) System.out.println(msg);
        }

        // the quad of tile -6610 14410 (a block of one tile)
        TSTile tile = new TSTile(-6610, 14410, 1, false, null, null);
        TSQuad quad = tile.crQuad();
        quad.chgWTab(new TSChain(), 0);
        System.out.println("tile " + TSTile.getTNme(-6610, 14410, 1) + ", world file " + quad.getInf(-2, null));

        TSStatic house = new TSStatic(quad.getOId(), 0);
        house.setUiD(quad.nxtUiD(true));
        house.chgNme("house.s");
        house.setPos(0, 12.5, 101.25, -340);
        house.setQDir(0, 0.7071068, 0, 0.7071068);
        house.chgVKng(3);
        System.out.println("Static (");
        System.out.println("\t\tUiD ( " + house.getUiD(0) + " )");
        for (int field : new int[] {19, 20, 21, 22, 25, 26})
            System.out.println(house.crDef(field, 0, true, false));
        System.out.println(")");

        File file = new File(args[3]);
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String check = new TSFileX(ext, file).open(false);
        System.out.println(file.getPath() + ": " + (check == null ? "header ok" : check));
    }
}
