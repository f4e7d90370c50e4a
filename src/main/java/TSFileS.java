/*
 * Holds the token vocabulary for one file format and checks a file's header string against the
 * expected text or binary form. A static initializer registers each TSFleTok twice: once in cmp
 * under its lowercased name and once in dec under its getKey() value. This lets a token be found
 * from either its name or its numeric key. The two getTok overloads are the only readers of these
 * maps, while chkFKng compares a caller's header string with one of two constant headers.
 * Instances are built on TSFile by passing the file and a fixed 16 to its constructor, and toStr
 * adds the two headers to the superclass description.
 */
import java.io.File;
import java.util.HashMap;

class TSFileS extends TSFile {

protected static String IdStr =
  " 0.0.000 00.00.2005";

/**
 * Maps each lowercased token name to its TSFleTok. Names are lowercased both here and in
 * getTok(String), so matching ignores case. The map is static, so every instance shares one table,
 * filled once when the class initializes.
 */
private static HashMap cmp = new HashMap();
/**
 * Maps each token's getKey() value to its TSFleTok. If two tokens ever returned the same key, the
 * later put would silently replace the earlier one and the first token could no longer be found by
 * number.
 */
private static HashMap dec = new HashMap();

static {
  // Each pair of lines creates one token in the inherited static tok field and registers that same
  // object in both maps. A lookup by name and a lookup by key therefore return the identical
  // instance, and a new token must be added with both puts to keep the two maps in step.
  tok = new TSFleTok( 2, 4, 3, 6, false, "point"                   );
           // The name is lowercased before insertion because getTok(String) lowercases its
           // argument. A mixed-case key stored without this could never be matched.
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok( 3, 4, 3, 6, false, "vector"                  );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok( 5, 1, 1, 1, true,  "normals"                 );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok( 6,12, 2, 1, false, "normal_idxs"             );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok( 7, 1, 1, 1, true,  "points"                  );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok( 8, 4, 2, 6, false, "uv_point"                );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok( 9, 1, 1, 1, true,  "uv_points"               );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(10, 4, 4, 3, false, "colour"                  );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(11, 1, 1, 1, true,  "colours"                 );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(13, 7, 1, 0, false, "image"                   );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(14, 1, 1, 1, true,  "images"                  );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(15,13, 2, 1, false, "texture"                 );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(16, 1, 1, 1, true,  "textures"                );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(17,14, 1, 4, false, "light_material"          );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(18, 1, 1, 1, true,  "light_materials"         );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(19,15, 1, 3, false, "linear_key"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(20,15, 1, 9, false, "tcb_key"                 );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(21, 1, 1, 1, true,  "linear_pos"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(22, 1, 1, 1, true,  "tcb_pos"                 );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(23,15, 1, 4, false, "slerp_rot"               );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(24, 1, 1, 1, true,  "tcb_rot"                 );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(25, 1, 1, 1, true,  "controllers"             );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(26, 0, 0, 0, true,  "anim_node"               );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(27, 1, 1, 1, true,  "anim_nodes"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(28, 1, 2, 1, true,  "animation"               );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(29, 1, 1, 1, true,  "animations"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(31, 1, 1, 1, true,  "lod_controls"            );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(32, 0, 0, 0, true,  "lod_control"             );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(33,18, 1, 6, false, "distance_levels_header"  );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(34, 0, 0, 0, true,  "distance_level_header"   );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(35, 4, 1, 6, false, "dlevel_selection"        );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(36, 1, 1, 1, true,  "distance_levels"         );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(37, 0, 0, 0, true,  "distance_level"          );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(38, 1, 1, 1, true,  "sub_objects"             );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(39, 0, 0, 0, true,  "sub_object"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(40,19, 0, 0, true,  "sub_object_header"       );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(41, 1,10, 1, true,  "geometry_info"           );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(42, 1, 1, 1, true,  "geometry_nodes"          );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(43, 1, 5, 1, true,  "geometry_node"           );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(44,12, 1, 2, false, "geometry_node_map"       );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(45, 1, 3, 1, false, "cullable_prims"          );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(46,16, 0, 1, false, "vtx_state"               );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(47, 1, 1, 1, true,  "vtx_states"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(48,20, 1, 1, true,  "vertex"                  );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(49,12, 1, 1, false, "vertex_uvs"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(50, 1, 1, 1, true,  "vertices"                );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(51, 1, 3, 1, false, "vertex_set"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(52, 1, 1, 1, true,  "vertex_sets"             );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(53, 1, 1, 1, true,  "primitives"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(54,22, 1, 1, true,  "prim_state"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(55, 1, 1, 1, true,  "prim_states"             );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(56, 1, 1, 1, false, "prim_state_idx"          );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(60, 0, 0, 0, true,  "indexed_trilist"         );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(61,17, 1, 1, false, "tex_idxs"                );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(63,12, 1, 1, false, "vertex_idxs"             );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(64,12, 1, 3, false, "flags"                   );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(65, 4,12, 3, false, "matrix"                  );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(66, 1, 1, 1, true,  "matrices"                );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(67,12, 1, 2, false, "hierarchy"               );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(68, 1, 1, 1, true,  "volumes"                 );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(69,23, 1, 6, true,  "vol_sphere"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(70, 3, 2, 1, false, "shape_header"            );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(71, 0, 0, 0, true,  "shape"                   );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(72, 1, 1, 1, true,  "shader_names"            );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(74, 1, 1, 1, true,  "texture_filter_names"    );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(76, 1, 1, 1, true,  "sort_vectors"            );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(79, 1, 1, 1, true,  "light_model_cfgs"        );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(80, 3, 1, 0, true,  "light_model_cfg"         );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(81, 1, 1, 1, true,  "uv_ops"                  );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(84, 1, 2, 1, false, "uv_op_copy"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(104,12,1, 1, false, "subobject_shaders"       );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(105,12, 1,1, false, "subobject_light_cfgs"    );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(125, 7, 1, 1, false, "named_filter_mode"      );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(129, 7, 1, 0, false, "named_shader"           );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(208,15, 2, 1, false, "uv_op_embossbump"       );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(209,15, 2,2,false,"uv_op_nonuniformscale"    );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(210, 1, 1, 1, false, "uv_op_reflectmap"       );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(211, 1, 1, 1, false, "uv_op_reflectmapfull"   );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(212, 1, 2, 1, false, "uv_op_share"            );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(213, 1, 1, 1, false, "uv_op_specularmap"      );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(214, 1, 1, 1, false, "uv_op_spheremap"        );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(215, 1, 1, 1, false, "uv_op_spheremapfull"    );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(216,15, 2, 6, false, "uv_op_transform"        );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(217,15, 2, 1, false, "uv_op_uniformscale"     );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(218, 1, 3, 1, false, "uv_op_user_nonuniformscale");
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(219, 1, 2, 1, false, "uv_op_user_transform"   );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(220, 1, 3, 1, false, "uv_op_user_uniformscale");
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  // uv_opcopy and uv_op_copy are different strings, so each gets its own entry in cmp. No name in
  // this block repeats, so no cmp entry is overwritten.
  tok = new TSFleTok(221, 1, 1, 1, false, "uv_opcopy"              );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(222, 0, 0, 0, true,  "indexed_line_list"      );
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
  tok = new TSFleTok(223, 1, 2, 1, false, "point_list"             );
           // This is the last registration, so once the static block finishes, tok still refers to
           // this token.
           cmp.put(tok.getName().toLowerCase(),tok);  dec.put(tok.getKey(),tok);
}

/**
 * Builds an instance with no file. TSFile's no-argument constructor runs implicitly instead of the
 * (file, 16) one.
 */
protected TSFileS() {};

protected TSFileS(File file) {
  // Hands the file and the fixed value 16 to TSFile's constructor; how they are used is decided in
  // TSFile.
  super(file, 16);
}

/**
 * Expected header for the text form. chkFKng returns it when given a null string and otherwise
 * compares against it.
 */
private static final String FKngU = "SIMISA@@@@@@@@@@JINX0s1t______";
/**
 * Expected header for the binary form. It is shorter than the text header, and a binary header
 * string must equal exactly these characters to pass.
 */
private static final String FKngB =                    "JINX0s1b______";

/**
 * Returns null when the header matches, the expected header when fKngStr is null, and otherwise a
 * TSLogg message built from the rejected string. For example, with isBinary true, passing FKngB
 * gives null, a three-character string gives the TSFle0S2 message, and a longer wrong string gives
 * TSFle0S1.
 */
protected String chkFKng(String fKngStr,boolean isBinary) {
  // expected header for binary or text form
  String fK;
  // The isBinary flag alone picks which constant is expected, so passing the text header with
  // isBinary true is reported as a mismatch.
  if (isBinary) fK = FKngB;
    else fK = FKngU;
  //
  if (fKngStr == null) return fK;
  // String.equals is exact and case-sensitive, so any extra, missing or differently cased
  // character falls through to the error branches.
  if (fKngStr.equals(fK)) return null;  // ok
  // Strings shorter than 8 characters get the TSFle0S2 message key. Any string of 8 or more
  // characters that still differs gets TSFle0S1.
  if (fKngStr.length() < 8) return TSLogg.getMsg("TSFle0S2", fKngStr);
  return TSLogg.getMsg("TSFle0S1",fKngStr);
}

/**
 * Returns the constant 0 for this subclass, whatever file it was built with.
 */
protected int getFle() {
  return 0;
}

/**
 * Masks off the upper 16 bits before the lookup, so 0x0001003C is looked up as 0x003C (60) and -1
 * as 0xFFFF (65535). The int is boxed for the HashMap, and a value with no registered key yields
 * null.
 */
protected TSFleTok getTok(int token) {
  // only the low 16 bits identify the token
  return (TSFleTok)dec.get(0x0000FFFF & token);
}

/**
 * Lowercases the name so that POINT, Point and point all resolve to the same token. An
 * unregistered name yields null, and a null name throws NullPointerException at toLowerCase.
 */
protected TSFleTok getTok(String token) {
  token = token.toLowerCase();
  return (TSFleTok)cmp.get(token);
}

/**
 * Builds a description from the superclass's toStr() followed by the text and binary headers, each
 * in single quotes, all wrapped as TSFileS{...} with commas between the parts.
 */
protected String toStr() {
  return "TSFileS{" + super.toStr() + "," +
                    "'" + FKngU + "'," +
                    "'" + FKngB + "'}";
  
}

} // TSFileS class
